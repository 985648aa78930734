/*
 * Tests how a lesson's report reaches the server kept by the test base. A report is sent on its
 * own by CheckSendingWorker, or by hand from the report screen after visits, reviews, a new
 * participant and the questionnaire are filled in. A send also fails when the server is stopped.
 * Each test parses the recorded body with Gson, compares ids and fields, and checks the lesson's
 * flags in the Room database.
 */
package com.zalvitia.mosdollet.ui.fragments.report

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.ui.fragments.participants.ScanCardFragment
import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.Result
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.text.SimpleDateFormat
import java.util.Date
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

    /**
     * Parses the last body recorded for this lesson id; last throws if none was sent for it.
     */
    private fun report(id: Long): JsonObject = JsonParser.parseString(server.sentReports.last { it.first == id }.second).asJsonObject

    @Test
    fun aLessonEndedNinetyMinutesAgoIsSentByTheWorkersAndLeavesTheList() {
        logInWithPin()
        waitFor("the lessons stored") { lesson104() != null }
        WorkManager.getInstance(activity.applicationContext).enqueue(OneTimeWorkRequestBuilder<CheckSendingWorker>().build())
        // Polls for up to 60 s, idling the main looper 50 ms at a time and sleeping 50 ms so work
        // on other threads can progress.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && server.sentReports.none { it.first == 104L }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // Participants 2, 3, 4 and 5 must all be in lesson 104's attendance sheet.
        assertEquals(setOf(2L, 3L, 4L, 5L), report(104)["participants"].asJsonObject["attendance_sheet"].asJsonArray.map { it.asJsonObject["id"].asLong }.toSet())
        // The list must reload without that lesson, and the stored row must have wasSent set.
        waitFor("the list reloaded without it") { !shown("Гимнастика") && lesson104()!!.wasSent }
    }

    private val walk = "Скандинавская ходьба"

    /** Lesson 104 ended three hours ago: after midnight it is yesterday's, off today's list. */
    private fun lesson104() = koin<AppDataBase>().activityDao().getActivities().firstOrNull { it.id == 104L }

    /**
     * Null when no dialog or no message view exists.
     */
    private fun dialogMessage() = dialog()?.findViewById<TextView>(R.id.message_text_view)?.text?.toString()

    @Test
    fun aReportSentByHandCarriesVisitsReviewsTheQuestionnaireAndTheRoleAndMovesTheLessonToTheHistory() {
        // Granting the camera lets the scanner screen open.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        logInAsCoordinator()
        openLesson()
        markVisited("Иванова Анна Петровна")
        review("Иванова Анна Петровна", 5, "Молодец")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the participants") { at(R.id.participantsListFragment) }
        tap(shownView(R.id.scan_button))
        waitFor("the scanner") { at(R.id.scanCardFragment) }
        (screen() as ScanCardFragment).handleResult(Result().apply { contents = "1001 000102"; barcodeFormat = BarcodeFormat.CODE128 })
        waitFor("the card found") { dialog()?.findViewById<View>(R.id.add_button) != null }
        dialog()!!.findViewById<View>(R.id.add_button).performClick()
        waitFor("the participants") { at(R.id.participantsListFragment) }
        // The scanned participant is reviewed next; the report later shows that participant as
        // visited with bySKM.
        review("Петров Сергей Иванович", 4, "Старался")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the participants") { at(R.id.participantsListFragment) }
        tap(shownView(R.id.add_button))
        waitFor("the form") { at(R.id.addParticipantFragment) }
        mapOf(R.id.surname_edit_text to "Гусев", R.id.name_edit_text to "Юрий", R.id.patronymic_edit_text to "Павлович", R.id.phone_number_edit_text to "9160000001")
            .forEach { (id, value) -> (shownView(id) as EditText).setText(value) }
        tap(shownView(R.id.add_button))
        // Adding the participant brings two dialogs in a row, and both are confirmed.
        confirmDialog()
        confirmDialog()
        waitFor("the participants") { at(R.id.participantsListFragment) }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the lesson") { at(R.id.activityFragment) }
        openQuestionnaire()
        answer("Инвентаря достаточно")
        commentInput().setText("Всё хорошо")
        tap(shownView(R.id.save_button))
        waitFor("the lesson") { at(R.id.activityFragment) }

        tap(shownView(R.id.send_report_button))
        waitFor("the report") { at(R.id.reportFragment) && text(R.id.title_text_view) == walk }
        tap(shownView(R.id.send_button))
        waitFor("sent") { dialogMessage() == activity.getString(R.string.report_sending_dialog_success_message) }
        dialog()!!.findViewById<View>(R.id.ok_button).performClick()
        // The sent lesson leaves the list while another lesson stays shown, and it then appears in
        // the history.
        waitFor("the list without it") { at(R.id.activitiesListFragment) && shown("Рисование") && !shown(walk) }
        tap(shownView(R.id.history_button))
        waitFor("the history") { at(R.id.historyFragment) && shown(walk) }
        tap(walk)
        waitFor("the past lesson") { at(R.id.historyActivityFragment) }
        tap(shownView(R.id.feedback_view))
        waitFor("its questionnaire") { at(R.id.historyActivityFeedbackFragment) && shown("Помещение") && shown("Инвентаря достаточно") }

        val sent = report(101)
        val attendance = sent["participants"].asJsonObject["attendance_sheet"].asJsonArray.map { it.asJsonObject }.associateBy { it["id"].asLong }
        // Six participants, with ids 1, 2, 3, 5, 6 and 10, are in the sheet; participant 3 was not
        // marked and is sent as not visited.
        assertEquals(setOf(1L, 2L, 3L, 5L, 6L, 10L), attendance.keys)
        assertEquals("Молодец", attendance[1]!!["group_feedback"].asJsonObject["user_comment"].asString)
        // Participant 1's rating of 5 is sent as assessment_inventory.
        assertEquals(5, attendance[1]!!["group_feedback"].asJsonObject["assessment_inventory"].asInt)
        assertTrue(attendance[2]!!["visited"].asBoolean && attendance[2]!!["bySKM"].asBoolean)
        assertEquals("Старался", attendance[2]!!["group_feedback"].asJsonObject["user_comment"].asString)
        assertFalse(attendance[3]!!["visited"].asBoolean)
        assertEquals(listOf("Юрий"), sent["participants"].asJsonObject["registeredDuringEvent"].asJsonArray.map { it.asJsonObject["firstName"].asString })
        val review = sent["class_review"].asJsonObject
        assertEquals("Всё хорошо", review["comment"].asString)
        // Only the single answered question, id 2, is sent with value true.
        assertEquals(listOf(2L), review["params"].asJsonArray.map { it.asJsonObject }.filter { it["value"].asBoolean }.map { it["id"].asLong })
        assertEquals("m_coordinator", sent["userRole"].asString)
    }

    @Test
    fun aFailedSendSaysSoAndMarksTheLessonFailed() {
        logInWithPin()
        openLesson()
        tap(shownView(R.id.send_report_button))
        waitFor("the report") { at(R.id.reportFragment) }
        server.stop()
        try {
            tap(shownView(R.id.send_button))
            waitFor("failed") { dialogMessage() == activity.getString(R.string.report_sending_dialog_failed_message) }
        } finally {
            // Runs even if the wait fails, so the server is up again and the URL property points
            // at it.
            System.setProperty("mosdollet.api.url", server.start())
        }
        // The lesson's stored sendingFailed flag must be set.
        assertTrue(koin<AppDataBase>().activityDao().getActivities().first { it.id == 101L }.sendingFailed)
        dialog()!!.findViewById<View>(R.id.ok_button).performClick()
        waitFor { true }
        assertTrue(at(R.id.reportFragment))
    }

    @Test
    fun theCheckWorkerLeavesALessonEndedLessThanNinetyMinutesAgo() {
        logInWithPin()
        waitFor("the lessons stored") { lesson104() != null }
        // 104 ends 30 minutes ago; 105 (yesterday, inside the day-long window before noon) moves two days back.
        for ((id, minutes) in listOf(104 to 30L, 105 to 2 * 1440L)) {
            // The end time is moved back by the given minutes; for example, 2 * 1440 = 2880
            // minutes is two days.
            val end = Date(System.currentTimeMillis() - minutes * 60_000)
            // Raw SQL writes the date as dd.MM.yyyy and the time as HH:mm in the default time
            // zone.
            koin<AppDataBase>().openHelper.writableDatabase.execSQL("UPDATE activity SET finish_date = ?, finish_time = ? WHERE id = ?",
                arrayOf(SimpleDateFormat("dd.MM.yyyy").format(end), SimpleDateFormat("HH:mm").format(end), id))
        }
        val check = OneTimeWorkRequestBuilder<CheckSendingWorker>().build()
        val workManager = WorkManager.getInstance(activity.applicationContext)
        workManager.enqueue(check)
        waitFor("the check") { workManager.getWorkInfoById(check.id).get()?.state == WorkInfo.State.SUCCEEDED }
        // The default of true makes a missing key fail the check, so the worker must report false
        // explicitly.
        assertFalse(workManager.getWorkInfoById(check.id).get()!!.outputData.getBoolean("send_activity_extra", true))
        waitFor { true }
        // Lesson 104, which ended 30 minutes ago, is still unsent.
        assertFalse(lesson104()!!.wasSent)
    }
}
