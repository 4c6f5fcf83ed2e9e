// Stand-in for androidx.core.util.Consumer<Throwable?>: null means no error.
package callbacks;

public interface ErrorConsumer {
    void accept(Object error);
}
