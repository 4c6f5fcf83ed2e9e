// Stand-in for the logging library's tagged logger, writing to android.util.Log.
package logging;

import android.util.Log;

public class Logger {
    private static final int[] PRIORITIES = {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT};

    public final Object config;
    private final String tag;

    public Logger(LogConfig config, String tag) {
        this.config = config;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Each call prints straight to Logcat instead of the config's log writers.
     */
    public void log(LogLevel level, String tag, String message, Throwable throwable) {
        String text = throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable);
        Log.println(PRIORITIES[level.ordinal()], tag, text);
    }
}
