// Stand-in for java.util.concurrent.Callable as RoomDatabase.runInTransaction takes it.
package tasks;

public interface CallableTask {
    Object call() throws Exception;
}
