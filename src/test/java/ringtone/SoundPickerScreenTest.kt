/*
 * Robolectric tests of the sound picker, which is reached through the settings destination of
 * MainActivity. Media is registered under the "media" authority before each activity is built. It
 * answers internal-audio queries with two notification sounds and external ones with nothing, so
 * the system list is known in advance. Each test clicks through the screen tree and lets await run
 * the main looper until the expected nodes appear. It then checks the view model, the stored
 * settings or the files in the app's sounds directory.
 */
package ringtone

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import com.apps.adrcotfas.goodtime.MainActivity
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.RingtoneItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.Shadows.shadowOf
import registry.DiRegistry
import runtime.Node
import support.await

@RunWith(RobolectricTestRunner::class)
class SoundPickerScreenTest {
    /** The media provider's notification sounds: two internal ones, no external ones. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        /**
         * Each row gives the id for "_id", the title for any column whose name starts with "title"
         * and null otherwise, so it fits whatever projection the query asks for.
         */
        override fun query(uri: Uri, columns: Array<String>?, where: String?, args: Array<String>?, order: String?) =
            MatrixCursor(columns).apply {
                if ("internal" in uri.toString()) for ((id, title) in listOf("17" to "Bell", "18" to "Chime"))
                    addRow(columns!!.map { if (it == "_id") id else if (it.startsWith("title")) title else null })
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, where: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, where: String?, args: Array<String>?) = 0
    }

    private fun openSettings(): MainActivity {
        // Registered before the activity is built, so the picker's first query already reaches
        // Media.
        Robolectric.setupContentProvider(Media::class.java, "media")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.contentRoot.find("SettingsDest").click()
        return activity
    }

    @Test
    fun systemNotificationSoundsLoadIntoTheViewModel() {
        val activity = openSettings()
        val vm = DiRegistry.get().ringtoneViewModel
        val base = "content://media/internal/audio/media"
        // Waiting for the Chime node as well means the screen has also been composed from the
        // loaded set.
        await { (vm.ringtones.value as Set<*>).isNotEmpty() && activity.contentRoot.find("Chime") != null }
        // Kind 4 marks system sounds, and each uri is the base plus the provider id (17 gives
        // base/17), in the provider's row order.
        assertEquals(listOf(RingtoneItem("Bell", 4, "$base/17"), RingtoneItem("Chime", 4, "$base/18")), (vm.ringtones.value as Set<*>).toList())
    }

    @Test
    fun pickerListsSoundsInOrderAndKeepsThePick() {
        val sounds = File(RuntimeEnvironment.getApplication().filesDir, "sounds")
        sounds.mkdirs()
        File(sounds, "Mine.ogg").writeText("x")
        File(sounds, "Yours.ogg").writeText("y")
        val mine = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(File(sounds, "Mine.ogg")))
        // Robolectric's shadow player accepts only data sources it has media info for (here 1000
        // ms long, no preparation delay). The preview of Mine.ogg below relies on it.
        ShadowMediaPlayer.addMediaInfo(mine, ShadowMediaPlayer.MediaInfo(1000, 0))
        var activity = openSettings()
        // Headers, rows and the add button share one parent, so the parent of the "User sounds"
        // text is the whole list. A title's parent is its row, which carries selected.
        fun list() = activity.contentRoot.find("User sounds").parent
        fun row(title: String) = activity.contentRoot.find(title).parent
        // Before anything has loaded the list already shows, with "Silent" selected.
        assertTrue(row("Silent").selected)
        await { activity.contentRoot.find("Yours.ogg") != null && activity.contentRoot.find("Chime") != null }
        // Headers and the button carry their own text, while a row's text is in its first child.
        // The user files come in file-name order, then the add button, then Silent ahead of the
        // provider's sounds.
        val texts = list().children.map { it.text ?: it.children.first().text }
        assertEquals(listOf("User sounds", "Mine.ogg", "Yours.ogg", "Add custom sound", "System sounds", "Silent", "Bell", "Chime"), texts)
        row("Chime").click()
        await { row("Chime").selected }
        assertFalse(row("Silent").selected)
        val vm = DiRegistry.get().ringtoneViewModel
        assertEquals(setOf(RingtoneItem("Chime", 4, "content://media/internal/audio/media/18")), vm.selected.value)
        // The pick is stored: after a restart (the selection starts empty) a new activity selects it again.
        await { runBlocking { DiRegistry.get().settingsRepository.settings.first() }.soundSettings.workEndSound.endsWith("/18") }
        vm.selectedFlow.value = emptySet<RingtoneItem>()
        activity = openSettings()
        await { row("Chime").selected }
        assertFalse(row("Silent").selected)
        // Leaving the screen releases the preview started from a user sound.
        row("Mine.ogg").children.first { it.kind == "IconButton" }.click()
        val preview = DiRegistry.get().soundPreview
        assertTrue(preview.playing != null)
        activity.contentRoot.find("MainDest").click()
        await { preview.playing == null }
        assertNull(preview.playing)
    }

    @Test
    fun customSoundPickedInTheDocumentPickerJoinsTheUserSounds() {
        // Written to the cache directory, outside sounds, so a later copy in sounds can only come
        // from the picker.
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "Rain.ogg").apply { writeText("rain") }
        val activity = openSettings()
        activity.contentRoot.find("Add custom sound").click()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        assertEquals("audio/*", request.intent.type)
        // Answers the document request as if Rain.ogg had been picked.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        await { activity.contentRoot.find("Rain.ogg") != null }
        assertEquals("rain", File(RuntimeEnvironment.getApplication().filesDir, "sounds/Rain.ogg").readText())
        // The new row sits in the same list as the User sounds header.
        assertEquals(activity.contentRoot.find("User sounds").parent, activity.contentRoot.find("Rain.ogg").parent.parent)
    }
}
