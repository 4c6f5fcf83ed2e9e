// Stand-in for the logging library's severity levels, lowest first.
package logging;

public enum LogLevel {
    Verbose, Debug, Info, Warn, Error, Assert
}
