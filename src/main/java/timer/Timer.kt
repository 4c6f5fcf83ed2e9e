package timer

import kotlinx.coroutines.MainScope
import logging.LogConfig
import logging.LogLevel
import logging.Logger

/** The app's timer facade; its controller runs the timer operations. */
class Timer(
    @JvmField val controller: TimerController = TimerController(Logger(LogConfig { LogLevel.Verbose }, "Timer"), MainScope()),
)
