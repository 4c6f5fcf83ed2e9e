package labels;

/** Singleton left by the label list; only its instance is read. */
public final class RowLambda {
    public static final RowLambda INSTANCE = new RowLambda();
}
