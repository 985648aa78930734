package com.zalvitia.mosdollet.ui.fragments.report

import android.os.Looper
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zalvitia.mosdollet.ui.fragments.participants.LessonDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.zalvitia.mosdollet.workers.CheckSendingWorker
import java.time.Duration

/** A lesson's report, sent by the workers, as the stand-in server receives it. */
@RunWith(RobolectricTestRunner::class)
class ReportTest : LessonDriver() {

    private fun report(id: Long): JsonObject = JsonParser.parseString(server.sentReports.last { it.first == id }.second).asJsonObject

    @Test
    fun aLessonEndedNinetyMinutesAgoIsSentByTheWorkersAndLeavesTheList() {
        logInWithPin()
        waitFor("today's list") { shown("Гимнастика") }
        WorkManager.getInstance(activity.applicationContext).enqueue(OneTimeWorkRequestBuilder<CheckSendingWorker>().build())
        val end = System.currentTimeMillis() + 25_000
        while (System.currentTimeMillis() < end && server.sentReports.none { it.first == 104L }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertEquals(setOf(2L, 3L, 4L, 5L), report(104)["participants"].asJsonObject["attendance_sheet"].asJsonArray.map { it.asJsonObject["id"].asLong }.toSet())
        waitFor("the list reloaded without it") { !shown("Гимнастика") }
    }
}
