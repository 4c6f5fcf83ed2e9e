package labels

import android.os.Looper
import com.apps.adrcotfas.goodtime.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registry.DiRegistry

@RunWith(RobolectricTestRunner::class)
class LabelScreenTest {
    @Test
    fun labelsScreenListsTheDefaultLabelAndSavedOnes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.contentRoot.find("LabelsDest").click()
        fun rows() = activity.contentRoot.find("Add label").parent.children.filter { it.kind == "List" }.last().children.map { it.text }
        assertNotNull(activity.contentRoot.find("PRODUCTIVITY_DEFAULT_LABEL"))
        val before = rows()
        activity.contentRoot.find("Add label").click()
        shadowOf(Looper.getMainLooper()).idle()
        val saved = "Label ${before.size}"
        assertEquals(before.size + 1, rows().size)
        assertEquals(saved, rows().first())
        activity.contentRoot.find("ArchivedLabelsDest").click()
        assertEquals((before + saved).sorted(), rows().sorted())
        assertEquals(rows(), DiRegistry.get().labelViewModel.store.labels().map { it.name })
    }

    @Test
    fun savingAnExistingNameReplacesThatLabel() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = DiRegistry.start(activity).labelViewModel
        val save = app.core.DelegatingCallback(1, vm, vm.javaClass, "saveLabel", "", 0, 0, 15)
        save.invoke(model.LabelItem("PRODUCTIVITY_DEFAULT_LABEL", 3L, 0))
        save.invoke(model.LabelItem("Work", 1L, 1))
        assertEquals(listOf(model.LabelItem("PRODUCTIVITY_DEFAULT_LABEL", 3L, 0), model.LabelItem("Work", 1L, 1)), vm.labels.value)
    }
}
