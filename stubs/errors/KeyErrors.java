// Stand-in for androidx.savedstate's keyOrValueNotFoundError(key): always throws.
package errors;

public final class KeyErrors {
    private KeyErrors() {
    }

    public static void keyNotFound(String key) {
        throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.");
    }
}
