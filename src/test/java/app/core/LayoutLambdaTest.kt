/*
 * Checks several DispatchLambda bodies: how map entries and collection elements that refer to
 * their own container are printed, the alpha, sp and error callbacks, and a disposable effect that
 * clears light system bars only when its view sits under a dialog host.
 */
package app.core

import android.app.Activity
import android.view.View
import android.view.ViewParent
import android.view.WindowInsetsController.*
import androidx.compose.runtime.DisposableEffectScope
import animation.DerivedState
import animation.DisposableHandle
import callbacks.ErrorConsumer
import dialog.ComposeHostView
import graphics.GraphicsLayerScope
import wrappers.FlowWrapper
import java.lang.reflect.Proxy
import java.util.AbstractMap.SimpleEntry
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class LayoutLambdaTest {
    @Test
    fun selfReferencesPrintAsMarkers() {
        // An empty map is enough because only identity with the receiver decides the marker.
        val map = object : AbstractMap<Any?, Any?>() {
            override val entries get() = emptySet<Map.Entry<Any?, Any?>>()
        }
        // Whichever side of the entry is the receiver prints as the marker, and the other side
        // prints as its value.
        assertEquals("(this Map)=1", DispatchLambda(19, map).invoke(SimpleEntry(map, 1)))
        assertEquals("1=(this Map)", DispatchLambda(19, map).invoke(SimpleEntry(1, map)))
        val list = object : AbstractList<Any?>() {
            override val size get() = 0
            override fun get(index: Int) = null
        }
        // The list itself prints as the marker, while 5 prints as its string.
        assertEquals(listOf("(this Collection)", "5"), listOf(list, 5).map { DispatchLambda(18, list).invoke(it) })
    }

    @Test
    fun alphaSpAndErrorLambdas() {
        var alpha = 0f
        // The derived value 0.25 reaches the layer's alpha setter.
        DispatchLambda(21, DerivedState { 0.25f }).invoke(GraphicsLayerScope { alpha = it })
        assertEquals(0.25f, alpha)
        var sp = 0L
        DispatchLambda(7, FlowWrapper { v: Long -> sp = v }).invoke(14f)
        // The expected value puts 1 in the high 32 bits and the raw float bits of 14 in the low 32
        // bits.
        assertEquals((1L shl 32) or 14f.toRawBits().toLong(), sp)
        var error: Any? = null
        val failure = RuntimeException()
        // The consumer receives the same exception instance.
        DispatchLambda(11, ErrorConsumer { error = it }).invoke(failure)
        assertSame(failure, error)
    }

    @Test
    fun dialogEffectClearsLightBarsOfItsWindowOnly() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = activity.window.insetsController!!
        val bars = APPEARANCE_LIGHT_STATUS_BARS or APPEARANCE_LIGHT_NAVIGATION_BARS
        // Both light-bar flags start set so that clearing them can be seen.
        controller.setSystemBarsAppearance(bars, bars)
        val content = View(activity)
        // The effect returns a DisposableHandle even without a dialog parent.
        assertTrue(DispatchLambda(22, content).invoke(DisposableEffectScope()) is DisposableHandle)
        assertEquals(bars, controller.systemBarsAppearance and bars) // no dialog parent: untouched
        // android-all's View has a hidden getWindow(): IWindow, so a proxy is the dialog parent.
        val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ViewParent::class.java, ComposeHostView::class.java)) { _, m, _ ->
            if (m.name == "getWindow") activity.window else null
        }
        // Setting mParent by reflection attaches the view to the proxy without building a real
        // view hierarchy.
        ReflectionHelpers.setField(content, "mParent", host)
        DispatchLambda(22, content).invoke(DisposableEffectScope())
        // With the dialog parent, both flags are cleared on the window the proxy returns.
        assertEquals(0, controller.systemBarsAppearance and bars)
    }
}
