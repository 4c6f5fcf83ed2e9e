/*
 * Tests navigation state handling reached through DispatchLambda and SwitchingSupplier. It covers
 * rebuilding NavControllerState from a saved Bundle under the controller key prefix, the saved-key
 * check, and popping to an entry whose arguments are merged. It also covers lazy
 * SavedStateViewModel creation for a back-stack entry, filtering of visible entries, and per-owner
 * view-model lookups.
 */
package app.core

import android.os.Bundle
import androidx.lifecycle.*
import androidx.lifecycle.viewmodel.CreationExtras
import app.dispatch.SwitchingSupplier
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import navigation.*
import navstate.SavedStateViewModel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runtime.ComposeHelper

@RunWith(RobolectricTestRunner::class)
class NavStateRestoreTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every saved key is this prefix followed by a field name.
     */
    private val prefix = "android-support-nav:controller:"

    private fun restore(saved: Bundle) = DispatchLambda(10, context).invoke(saved) as NavControllerState

    /**
     * Runs block, fails the test if it returns, and otherwise hands back the RuntimeException
     * message; the AssertionError from fail() is not a RuntimeException, so it escapes the catch.
     */
    private fun failure(block: () -> Unit): String = try {
        block(); fail(); ""
    } catch (e: RuntimeException) {
        e.message!!
    }

    @Test
    fun restoresBackStackIdsAndStates() {
        val entry = Bundle().apply { putString("nav-entry-state:id", "e1") }
        val saved = Bundle().apply {
            putIntArray(prefix + "backStackDestIds", intArrayOf(10, 20))
            // An empty id restores as null, so the map becomes 10 to a and 20 to null.
            putStringArrayList(prefix + "backStackIds", arrayListOf("a", ""))
            // No list is saved under missing, so only s1 appears in the restored states.
            putStringArrayList(prefix + "backStackStates", arrayListOf("s1", "missing"))
            putParcelableArrayList(prefix + "backStackStates:s1", arrayListOf(entry, Bundle().apply { putString("nav-entry-state:id", "e2") }))
            putBundle(prefix + "navigatorState", Bundle())
        }
        val nav = restore(saved)
        val state = nav.navigatorState
        assertEquals(mapOf(10 to "a", 20 to null), state.backStackMap)
        assertFalse(nav.deepLinkHandled)
        // Restore sets the saved bundle's class loader to the context's.
        assertSame(context.classLoader, saved.classLoader)
        assertEquals(mapOf("s1" to listOf("e1", "e2")), state.backStackStates.mapValues { it.value.map { e -> e.id } })
        // A navigator-state bundle is kept for later restore, while no back stack is set to
        // restore.
        assertTrue(state.navigatorStateToRestore != null && state.backStackToRestore == null)

        // deepLinkHandled is read from its own flag and is false when the flag is absent.
        assertTrue(restore(Bundle().apply { putBoolean(prefix + "deepLinkHandled", true) }).deepLinkHandled)
        val nullIds = Bundle().apply {
            putIntArray(prefix + "backStackDestIds", null)
            putStringArrayList(prefix + "backStackIds", arrayListOf("a"))
        }
        // A null id array next to a list of ids makes restore throw with a message naming the
        // missing key.
        assertTrue(failure { restore(nullIds) }.contains(prefix + "backStackDestIds"))
    }

    @Test
    fun savedKeyCheckAndPop() {
        val saved = Ref.ObjectRef<Any?>()
        // With nothing saved the check returns true; once a bundle exists it returns false for a
        // present key and true for an absent one.
        assertEquals(true, DispatchLambda(8, saved).invoke("k"))
        saved.element = Bundle().apply { putString("k", "v") }
        assertEquals(listOf(false, true), listOf("k", "x").map { DispatchLambda(8, saved).invoke(it) })

        val other = Destination(2, "composable", Bundle().apply { putInt("d", 7) })
        val entry = BackStackEntry(Destination(1, "composable", null), Bundle().apply { putInt("a", 3) }, null)
        // With the default find the entry comes back unchanged; an entry without a destination
        // gives null, and a find that returns null also gives null.
        assertSame(entry, DispatchLambda(9, BackStackPop()).invoke(entry))
        assertNull(DispatchLambda(9, BackStackPop()).invoke(BackStackEntry(null, null, null)))
        assertNull(DispatchLambda(9, object : BackStackPop() { override fun find(d: Destination) = null }).invoke(entry))
        // A find returning another destination yields a new entry on it, with the destination's
        // d=7 merged with the entry's a=3.
        val popped = DispatchLambda(9, object : BackStackPop() { override fun find(d: Destination) = other }).invoke(entry) as BackStackEntry
        assertSame(other, popped.destination)
        val args = popped.lifecycle.get() as Bundle
        assertEquals(listOf(7, 3), listOf(args.getInt("d"), args.getInt("a")))
    }

    @Test
    fun savedStateHandleVisibleEntriesAndOwnerState() {
        var made = 0
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = SavedStateViewModel().also { made++ } as T
        }
        val entry = BackStackEntry(Destination(1, "composable", null), null, lazy { factory })
        // The view model is refused before the entry is created and after it is destroyed, and
        // neither refusal runs the factory.
        assertTrue(failure { SwitchingSupplier(5, entry).invoke() }.contains("until it is added to the NavController's back stack"))
        entry.impl.isCreated = true
        entry.impl.lifecycle.state = Lifecycle.State.DESTROYED
        assertTrue(failure { SwitchingSupplier(5, entry).invoke() }.contains("after the NavBackStackEntry is destroyed"))
        assertEquals(0, made)
        entry.impl.lifecycle.state = Lifecycle.State.CREATED
        // Once the entry is created and not destroyed, repeated lookups return one instance from a
        // single factory call.
        assertSame(SwitchingSupplier(5, entry).invoke(), SwitchingSupplier(5, entry).invoke())
        assertEquals(1, made)

        val (dialog, last) = listOf("dialog", "composable").map { BackStackEntry(Destination(2, it, null), null, null) }
        // Of entry, dialog and last, the dialog entry is dropped from the visible list.
        assertEquals(listOf(entry, last), SwitchingSupplier(6, ComposeHelper.mutableStateOf(listOf(entry, dialog, last))).invoke())

        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        // Two lookups on the same owner return the same object.
        assertSame(SwitchingSupplier(8, owner).invoke(), SwitchingSupplier(8, owner).invoke())
    }
}
