package support

import android.os.Looper
import com.apps.adrcotfas.goodtime.MainActivity
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds; past [timeoutMs] of wall time it fails, showing the activity's screen when one is given. */
fun await(activity: MainActivity? = null, timeoutMs: Long = 5_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" + (activity?.let { ":\n${it.contentRoot}" } ?: "") }
        Thread.sleep(5)
    }
}
