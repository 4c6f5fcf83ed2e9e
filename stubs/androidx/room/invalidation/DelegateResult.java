// Stand-in for the database's schema validation result.
package androidx.room.invalidation;

public final class DelegateResult {
    public final boolean isValid;
    public final String expectedFoundMsg;

    public DelegateResult(boolean isValid, String expectedFoundMsg) {
        this.isValid = isValid;
        this.expectedFoundMsg = expectedFoundMsg;
    }
}
