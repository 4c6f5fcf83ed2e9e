// Stand-in for the logging library's logger configuration.
package logging;

public interface LogConfig {
    LogLevel getMinLevel();
}
