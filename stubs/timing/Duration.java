// Stand-in for the Kotlin Duration companion whose class-init read the optimiser left behind.
package timing;

public final class Duration {
    public static int companionId;
}
