package main

import android.os.Looper
import android.util.Log
import com.apps.adrcotfas.goodtime.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import registry.DiRegistry

@RunWith(RobolectricTestRunner::class)
class StatsNotesLicencesScreenTest {
    private fun start(destination: String?): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        if (destination != null) activity.contentRoot.find(destination).click()
        return activity
    }

    @Test
    fun statsScreenShowsTheChartItsMarkerAndTheListCard() {
        val screen = start("StatsDest").contentRoot.find("StatsDest")
        val kinds = screen.children.map { it.kind }
        assertEquals(listOf("Chart", "Marker", "List"), kinds)
        val zeros = (0..6).joinToString(", ") { "($it.0, 0.0)" }
        assertEquals(listOf("[$zeros]", "[${(0..6).joinToString(", ") { "Entry(x=$it.0, y=0.0)" }}]"), screen.children[0].children.map { it.text })
        assertEquals("", screen.children[1].children.single().text)
        assertTrue(screen.find("PRODUCTIVITY_DEFAULT_LABEL").selected)
    }

    @Test
    fun notesFieldSendsTrimmedNotesAndIgnoresEmptyInput() {
        val activity = start(null)
        val notes = DiRegistry.start(activity).playerViewModel.downloadManager.controller.notes
        ShadowLog.clear()
        activity.contentRoot.find("Notes").type("  buy milk ")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("buy milk", notes.value)
        assertEquals("buy milk", activity.contentRoot.find("Notes").children.single().text)
        activity.contentRoot.find("Notes").type("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("buy milk", notes.value)
        val logs = ShadowLog.getLogsForTag("Timer").filter { it.msg == "Updating the notes" }
        assertEquals(listOf(Log.VERBOSE), logs.map { it.type })
    }
}
