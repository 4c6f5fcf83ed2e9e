/*
 * Single-method callback that receives each timer event, so a lambda can serve as a listener.
 */
package timer

fun interface TimerListener {
    fun onEvent(event: TimerEvent)
}
