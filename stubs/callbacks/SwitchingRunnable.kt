// Stand-in for a shrunk Runnable that picks its body by id; id 0 (the only one used) runs the host's callback.
package callbacks

class SwitchingRunnable(private val host: CallbackHost, private val id: Int) : Runnable {
    override fun run() {
        host.runCallback()
    }
}
