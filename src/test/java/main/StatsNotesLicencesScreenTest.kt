/*
 * Tests the stats screen and the notes field of MainActivity under Robolectric. start builds the
 * activity, idles the main looper and opens a destination if one is given. The first test checks
 * that, with no sessions, the stats screen holds a chart, a marker and a list, with seven zero
 * points in the column and in the line. The second finishes a one-minute session under each of two
 * labels and reads the chart back. The third types into the notes field and checks what is stored,
 * shown and logged.
 */
package main

import android.os.Looper
import android.util.Log
import androidx.datastore.preferences.core.edit
import app.settings.SettingsKeys
import com.apps.adrcotfas.goodtime.MainActivity
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import registry.DiRegistry
import support.await

@RunWith(RobolectricTestRunner::class)
class StatsNotesLicencesScreenTest {
    private fun start(destination: String?): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        if (destination != null) activity.contentRoot.find(destination).click()
        return activity
    }

    @Test
    fun withNoSessionsTheStatsScreenShowsZerosOfTheStoredLabelsAndAnEmptyMarker() {
        val activity = start("StatsDest")
        // The stats screen fills in asynchronously, so the test waits for its children with a
        // larger limit of 10_000.
        await(activity, 10_000) { activity.contentRoot.find("StatsDest").children.isNotEmpty() }
        val screen = activity.contentRoot.find("StatsDest")
        assertEquals(listOf("Chart", "Marker", "List"), screen.children.map { it.kind })
        val zeros = (0..6).joinToString(", ") { "($it.0, 0.0)" }
        // The column prints pairs such as (0.0, 0.0) and the line prints Entry objects, one for
        // each weekday index from 0 to 6.
        assertEquals(listOf("[$zeros]", "[${(0..6).joinToString(", ") { "Entry(x=$it.0, y=0.0)" }}]"), screen.children[0].children.map { it.text })
        // An empty marker text means there is no last value to show.
        assertEquals("", screen.children[1].children.single().text)
        assertTrue(screen.find("PRODUCTIVITY_DEFAULT_LABEL").selected)
    }

    @Test
    fun sessionsFinishedUnderTwoLabelsShowOnTodayOfTheStoredWeek() {
        val activity = start("LabelsDest")
        val looper = shadowOf(Looper.getMainLooper())
        val store = DiRegistry.get().settingsRepository.dataStore
        // The week starts two days ago, so today is day 2.
        runBlocking {
            store.edit {
                // A one-minute work session lets each run finish within the 61 seconds of looper
                // time given below.
                it[SettingsKeys.sessionSettings] = """{"workMinutes":1}"""
                it[SettingsKeys.firstDayOfWeek] = LocalDate.now().minusDays(2).dayOfWeek.value
            }
        }
        await(activity, 10_000) { activity.contentRoot.find("PRODUCTIVITY_DEFAULT_LABEL") != null }
        activity.contentRoot.find("Add label").click()
        await(activity, 10_000) { activity.contentRoot.find("Label 1") != null }
        fun chart() = activity.contentRoot.find("StatsDest")?.children?.firstOrNull()?.children?.map { it.text }
        // Builds a line's text from seven minute counts. For example, today gives y 1.0 at x 2.0
        // and 0.0 everywhere else.
        fun line(vararg minutes: Int) = "[${minutes.withIndex().joinToString(", ") { "Entry(x=${it.index}.0, y=${it.value}.0)" }}]"
        val today = intArrayOf(0, 0, 1, 0, 0, 0, 0)
        val none = IntArray(7)
        // Each pass gives the line values expected after its session. After the default label's
        // session, Label 1's line is empty and the default's has 1 today. After Label 1's session,
        // both lines have 1.
        for ((label, lines) in listOf("PRODUCTIVITY_DEFAULT_LABEL" to listOf(none, today), "Label 1" to listOf(today, today))) {
            // The label is chosen on the settings screen.
            activity.contentRoot.find("SettingsDest").click()
            // Looks among the siblings of the chosen-label text for a button whose text is the
            // label name.
            fun labelButton() = activity.contentRoot.find("chosen label")?.parent?.children?.firstOrNull { it.kind == "Button" && it.text == label }
            await(activity, 10_000) { labelButton() != null }
            labelButton()!!.click()
            await(activity, 10_000) { activity.contentRoot.find("chosen label").text.contains("chosen label: $label;") }
            activity.contentRoot.find("MainDest").click()
            await(activity, 10_000) { activity.contentRoot.find("Work: 1 min") != null }
            activity.contentRoot.find("Start").click()
            // Moves the clock past the one-minute session before stopping it.
            looper.idleFor(Duration.ofSeconds(61))
            activity.contentRoot.find("Stop").click()
            activity.contentRoot.find("StatsDest").click()
            // The column shows the default label; the lines are Label 1 then the default label (by order index).
            val expected = listOf("[${(0..6).joinToString(", ") { "($it.0, ${today[it]}.0)" }}]") + lines.map { line(*it) }
            await(activity, 10_000) { chart() == expected }
        }
        val screen = activity.contentRoot.find("StatsDest")
        // The marker shows the last value as a duration, so 1 minute appears as 1m.
        assertEquals("1m", screen.children[1].children.single().text)
        // The list puts Label 1 before the default label.
        assertEquals(listOf("Label 1", "PRODUCTIVITY_DEFAULT_LABEL"), screen.children[2].children.map { it.text })
    }

    @Test
    fun notesFieldSendsTrimmedNotesAndIgnoresEmptyInput() {
        val activity = start(null)
        val notes = DiRegistry.start(activity).playerViewModel.downloadManager.controller.notes
        fun shown() = activity.contentRoot.find("Notes").children.single().text
        // Typed key by key: each key adds to what the field shows.
        "go home".forEach { activity.contentRoot.find("Notes").type(shown() + it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("go home", "go home"), listOf(notes.value, shown()))
        // The log is cleared here, so the entries counted at the end come only from the later
        // inputs.
        ShadowLog.clear()
        activity.contentRoot.find("Notes").type("  buy milk ")
        shadowOf(Looper.getMainLooper()).idle()
        // The stored notes are trimmed, while the field keeps the spaces as typed.
        assertEquals(listOf("buy milk", "  buy milk "), listOf(notes.value, shown()))
        // Deleting every character empties the field; the stored notes stay.
        activity.contentRoot.find("Notes").type("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("buy milk", ""), listOf(notes.value, shown()))
        val logs = ShadowLog.getLogsForTag("Timer").filter { it.msg == "Updating the notes" }
        // Of the two later inputs, only the non-empty one is logged as updating the notes, at
        // VERBOSE.
        assertEquals(listOf(Log.VERBOSE), logs.map { it.type })
    }
}
