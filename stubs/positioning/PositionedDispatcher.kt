// Stand-in for the UI toolkit's on-positioned dispatch: runs the callbacks of nodes laid out since the last dispatch.
package positioning

class PositionedDispatcher {
    var pendingCallback: Any? = null
    val positioned = ArrayList<() -> Unit>()

    fun dispatch() {
        val callbacks = ArrayList(positioned)
        positioned.clear()
        callbacks.forEach { it() }
    }
}
