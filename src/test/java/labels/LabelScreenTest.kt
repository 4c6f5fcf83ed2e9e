/*
 * Walks the label screens of a Robolectric activity. It saves two drafts from the settings screen,
 * adds two labels and checks that each is listed exactly once, and checks that the archived list
 * is empty and has no add button. It then saves a third label through the label view model while
 * the settings screen is showing. Last, it builds a fresh Repository over a second activity's
 * database and reads the two draft rows back by id.
 */
package labels

import android.os.Looper
import app.core.ScopeHolder
import com.apps.adrcotfas.goodtime.MainActivity
import data.AppDatabase
import data.Repository
import model.ConfigCopy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registry.DiRegistry
import support.await

@RunWith(RobolectricTestRunner::class)
class LabelScreenTest {
    @Test
    fun labelsAreStoredOnceInTheAppDatabaseAndDraftsAreRowsThatOutliveTheActivity() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Counts the lines of the content tree's printed text that end with the quoted name or
        // contain it before " [". Waiting for a count of exactly 1 catches a label that is listed
        // twice.
        fun shown(name: String) = activity.contentRoot.toString().split("\n").count { it.endsWith("\"$name\"") || it.contains("\"$name\" [") }
        activity.contentRoot.find("SettingsDest").click()
        await(activity) { activity.contentRoot.find("Labels: PRODUCTIVITY_DEFAULT_LABEL;") != null }
        activity.contentRoot.find("Save draft").click()
        // The second draft is saved after toggling Draft active, which is why row 2's last flag is
        // true and row 1's is false.
        activity.contentRoot.find("Draft active").click()
        activity.contentRoot.find("Save draft").click()
        // Runs the queued main-thread work before the test leaves the settings screen.
        shadowOf(Looper.getMainLooper()).idle()
        activity.contentRoot.find("LabelsDest").click()
        await(activity) { shown("PRODUCTIVITY_DEFAULT_LABEL") == 1 }
        activity.contentRoot.find("Add label").click()
        await(activity) { shown("Label 1") == 1 }
        activity.contentRoot.find("Add label").click()
        await(activity) { shown("Label 2") == 1 && shown("Label 1") == 1 && shown("PRODUCTIVITY_DEFAULT_LABEL") == 1 }
        activity.contentRoot.find("ArchivedLabelsDest").click()
        await(activity) { shown("Label 1") == 0 }
        assertEquals(0, activity.contentRoot.find("ArchivedLabelsDest").children.single { it.kind == "List" }.children.size)
        assertNull(activity.contentRoot.find("Add label"))
        // The start-up state lists the labels, and follows a label saved while it shows.
        activity.contentRoot.find("SettingsDest").click()
        await(activity) { shown("Label 1") == 1 && shown("Label 2") == 1 }
        // Calls saveLabel on the label view model directly, without any click, with a LabelItem
        // named Label 3.
        app.core.DelegatingCallback(1, DiRegistry.get().labelViewModel, null, "saveLabel", "", 0, 0, 15).invoke(model.LabelItem("Label 3", 0L, 3))
        await(activity) { shown("Label 3") == 1 }
        // A new activity on the same files reads the two drafts back.
        val again = Repository(AppDatabase(Robolectric.buildActivity(MainActivity::class.java).setup().get()))
        assertEquals(
            listOf(ScopeHolder.Entry(1L, ConfigCopy(null, null, null, false, false)), ScopeHolder.Entry(2L, ConfigCopy(null, null, null, false, true))),
            listOf(again.entryDao.get(1L), again.entryDao.get(2L)),
        )
        // Only two drafts were saved, so id 3 has no row.
        assertNull(again.entryDao.get(3L))
    }
}
