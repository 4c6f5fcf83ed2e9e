/*
 * The four states a timer can be in; a fresh TimerState starts at READY.
 */
package timer

enum class TimerStatus { READY, RUNNING, PAUSED, FINISHED }
