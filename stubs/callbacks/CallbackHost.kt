// Stand-in for a component that posts its callback to a Handler instead of running it inline.
package callbacks

import android.os.Handler

class CallbackHost(private val handler: Handler, private val callback: Runnable) {
    fun dispatcher(): Handler = handler

    fun runCallback() = callback.run()
}
