package androidx.room.invalidation;

public final class ChainContinuation extends p4.c_2 {
    public Object saved;
    public Object value;
    public int label;
    public final DatabaseOperations owner;

    public ChainContinuation(DatabaseOperations databaseOperations, p4.c_2 completion) {
        super(completion);
        this.owner = databaseOperations;
    }

    @Override
    public final Object r(Object obj) {
        this.value = obj;
        // Setting the sign bit marks this frame as resumed. The owner reads its state back from
        // here, so the arguments are passed as null.
        this.label |= Integer.MIN_VALUE;
        return DatabaseOperations.a(this.owner, null, this);
    }
}
