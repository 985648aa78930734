/*
 * Sends the report for one activity, given by the "activity_id_extra" input, once enough time has
 * passed after it finished. It first reads the activity row joined with its territory centre,
 * organization, group and address in a raw Room query inside a transaction. From the activity's
 * finish date and time it finds how many minutes have passed. From 90 up to 1439 minutes, it
 * collects participants, their feedback, the user role and the class review into a
 * SendLessonRequestData and passes it to sendReport. From 1440 minutes on, it only stores the
 * participant count. sendReport posts the data with the decrypted token and records the outcome in
 * the activity's flags.
 */
package com.zalvitia.mosdollet.workers

import android.content.Context
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.common.AesCrypto
import app.database.flag.BoolFlag
import app.database.feedback.FeedbackWithAnswers
import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.database.models.activities.AddressEntity
import com.zalvitia.mosdollet.database.models.activities.GroupEntity
import com.zalvitia.mosdollet.database.models.activities.OrganizationEntity
import com.zalvitia.mosdollet.database.models.activities.TerritoryCenterEntity
import com.zalvitia.mosdollet.network.api.Api
import com.zalvitia.mosdollet.network.api.ApiClient
import com.zalvitia.mosdollet.network.requests.SendLessonRequestData
import kotlinx.coroutines.coroutineScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SendReportWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    private val database: AppDataBase = AppDataBase.getDatabase(appContext)
    private val api: Api = ApiClient.get()

    override suspend fun doWork(): Result = coroutineScope {
        // When the input has no id, -1 is bound as the id like any other value.
        val activityId = inputData.getLong("activity_id_extra", -1)

        //Если тренировка/мероприятие
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM activity, territory_center, organization, group_entity, address WHERE id = ? AND territory_center.territory_id = tcso_id AND organization.organization_id = org_id AND group_entity.group_id = _group_id AND address.address_id = _address_id",
            1
        )
        // Fills the single ? placeholder, which matches the activity's id column.
        query.bindLong(1, activityId)
        // beginTransaction blocks the thread, so Room checks first that no suspending transaction
        // is already open on this one.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        // The transaction holds only this read. endTransaction in the outer finally closes it even
        // when reading throws.
        val activity: Activity? = try {
            val cursor = DBUtil.query(database, query, false, null)
            try {
                // Every column index is looked up before any row is read. A column missing from
                // the joined result throws here, so the work fails before any entity is built.
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                val startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_date")
                val startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time")
                val finishDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finish_date")
                val finishTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finish_time")
                val startDateRawIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_date_raw")
                val finishDateRawIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finish_date_raw")
                val teacherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teacher")
                val participantsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "participants_count")
                val tcsoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tcso_id")
                val orgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "org_id")
                val addressIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_address_id")
                val groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_group_id")
                val wasSentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "was_sent")
                val sendTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "send_time")
                val sendingFailedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sending_failed")
                val inHistoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "in_history")
                val territoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "territory_id")
                val territoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "territory_ame")
                val organizationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id")
                val organizationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_name")
                val entityGroupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_id")
                val groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_name")
                val entityAddressIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_id")
                val addressTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_title")
                val addressNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_name")
                // Only the first row of the result is used. An empty result gives a null activity,
                // and doWork then skips to success.
                val result: Activity? = if (cursor.moveToFirst()) {
                    // The nested entity is null only when all of its columns are null. Otherwise
                    // it is built, with a null id kept as null.
                    val territoryCenter: TerritoryCenterEntity? =
                        if (cursor.isNull(territoryIdIndex) && cursor.isNull(territoryNameIndex)) {
                            null
                        } else {
                            TerritoryCenterEntity().apply {
                                territoryId =
                                    if (cursor.isNull(territoryIdIndex)) null else cursor.getLong(territoryIdIndex)
                                territoryName = cursor.getString(territoryNameIndex)
                            }
                        }
                    val organization: OrganizationEntity? =
                        if (cursor.isNull(organizationIdIndex) && cursor.isNull(organizationNameIndex)) {
                            null
                        } else {
                            OrganizationEntity().apply {
                                organizationId =
                                    if (cursor.isNull(organizationIdIndex)) null else cursor.getLong(organizationIdIndex)
                                organizationName = cursor.getString(organizationNameIndex)
                            }
                        }
                    val group: GroupEntity? =
                        if (cursor.isNull(entityGroupIdIndex) && cursor.isNull(groupNameIndex)) {
                            null
                        } else {
                            GroupEntity().apply {
                                groupId =
                                    if (cursor.isNull(entityGroupIdIndex)) null else cursor.getLong(entityGroupIdIndex)
                                groupName = cursor.getString(groupNameIndex)
                            }
                        }
                    val address: AddressEntity? =
                        if (cursor.isNull(entityAddressIdIndex) && cursor.isNull(addressTitleIndex) && cursor.isNull(addressNameIndex)) {
                            null
                        } else {
                            AddressEntity().apply {
                                addressId =
                                    if (cursor.isNull(entityAddressIdIndex)) null else cursor.getLong(entityAddressIdIndex)
                                addressTitle = cursor.getString(addressTitleIndex)
                                addressName = cursor.getString(addressNameIndex)
                            }
                        }
                    // Each nullable numeric column is checked with isNull first, so SQL NULL stays
                    // null and does not become 0.
                    Activity().apply {
                        id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                        name = cursor.getString(nameIndex)
                        startDate = cursor.getString(startDateIndex)
                        startTime = cursor.getString(startTimeIndex)
                        finishDate = cursor.getString(finishDateIndex)
                        finishTime = cursor.getString(finishTimeIndex)
                        startDateRaw = if (cursor.isNull(startDateRawIndex)) null else cursor.getLong(startDateRawIndex)
                        finishDateRaw = if (cursor.isNull(finishDateRawIndex)) null else cursor.getLong(finishDateRawIndex)
                        teacher = cursor.getString(teacherIndex)
                        participantsCount =
                            if (cursor.isNull(participantsCountIndex)) null else cursor.getInt(participantsCountIndex)
                        tcsoId = if (cursor.isNull(tcsoIdIndex)) null else cursor.getLong(tcsoIdIndex)
                        organizationId = if (cursor.isNull(orgIdIndex)) null else cursor.getLong(orgIdIndex)
                        addressId = if (cursor.isNull(addressIdIndex)) null else cursor.getLong(addressIdIndex)
                        groupId = if (cursor.isNull(groupIdIndex)) null else cursor.getLong(groupIdIndex)
                        // Booleans are stored as integers. Any non-zero value reads as true.
                        wasSent = cursor.getInt(wasSentIndex) != 0
                        sendTime = if (cursor.isNull(sendTimeIndex)) null else cursor.getLong(sendTimeIndex)
                        sendingFailed = cursor.getInt(sendingFailedIndex) != 0
                        inHistory = cursor.getInt(inHistoryIndex) != 0
                        this.territoryCenter = territoryCenter
                        this.organization = organization
                        this.group = group
                        this.address = address
                    }
                } else {
                    null
                }
                // Marked successful before the finally blocks run, so endTransaction commits. An
                // exception thrown earlier skips this step and rolls the transaction back.
                database.setTransactionSuccessful()
                result
            } finally {
                // The cursor is closed before the query is released, so the query goes back to
                // Room's pool only after its result is done with.
                cursor.close()
                query.release()
            }
        } finally {
            database.endTransaction()
        }

        activity?.let { activityValue ->
            // Minutes passed since the activity finished
            val minutesPassed = ((Date().time - (SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).parse(
                String.format(Locale.getDefault(), "%s %s", activityValue.finishDate, activityValue.finishTime)
            ) ?: Date()).time) / 60000).toInt()
            // The report is sent only from 90 minutes up to, but not including, 1440 minutes (one
            // day) after the finish. For example, 120 minutes is in range, while 60 or 1500
            // minutes is not.
            if (minutesPassed >= 90 && minutesPassed < 1440) {
                val sendLessonRequestData = SendLessonRequestData()

                val attendanceList: MutableList<SendLessonRequestData.Participants.Attendance> =
                    arrayListOf()
                // Builds the attendance list from the participants returned for the activity's id.
                // Each participant is paired with their feedback for this activity, looked up
                // separately.
                database.participantDao.getParticipantsByGroup(activityValue.id!!)
                    .forEach { participant ->
                        attendanceList.add(
                            SendLessonRequestData.Participants.Attendance(
                                participantData = participant,
                                participantFeedBack = database.participantDao.getFeedback(
                                    activityId = activityValue.id!!,
                                    participantId = participant.participantId
                                )
                            )
                        )
                    }


                val registerDuringEventList: MutableList<SendLessonRequestData.Participants.RegisterDuringEvent> =
                    arrayListOf()
                // Builds the second list the same way, from getParticipants, for participants who
                // registered during the event. Each gets their own feedback lookup.
                database.participantDao.getParticipants(activityValue.id!!).forEach { participant ->
                    registerDuringEventList.add(
                        SendLessonRequestData.Participants.RegisterDuringEvent(
                            participantData = participant,
                            participantFeedBack = database.participantDao.getFeedback(
                                activityId = activityValue.id!!,
                                participantId = participant.participantId
                            )
                        )
                    )
                }

                // Both lists are wrapped together, even when either one is empty.
                sendLessonRequestData.participants =
                    SendLessonRequestData.Participants(attendanceList, registerDuringEventList)
                // When no user is stored, the role is left null.
                sendLessonRequestData.userRole = database.userDao.getUser()?.role

                // Looked up by the input id, which is the id the activity row was selected by.
                val feedbackWithAnswers: FeedbackWithAnswers? =
                    database.feedbackDao().getFeedbackWithAnswers(activityId)

                // Without stored feedback, classReview is not set on the request.
                feedbackWithAnswers?.let { feedback ->
                    sendLessonRequestData.classReview = SendLessonRequestData.ClassReview(
                        params = arrayListOf<SendLessonRequestData.ClassReview.Params>().apply {
                            // Null answers give an empty params list. Each answer that is present
                            // must have a questionId, or the !! throws.
                            feedback.answers?.forEach { answer ->
                                add(
                                    SendLessonRequestData.ClassReview.Params(
                                        answer.questionId!!,
                                        answer.selected
                                    )
                                )
                            }
                        },
                        comment = feedback.name
                    )
                }
                // The worker's result is whatever sendReport returns, so this branch never reaches
                // the final success below.
                return@coroutineScope sendReport(
                    activityId = activityValue.id!!,
                    sendLessonRequestData = sendLessonRequestData
                )
            } else if (((Date().time - (SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).parse(
                    String.format(Locale.getDefault(), "%s %s", activityValue.finishDate, activityValue.finishTime)
                ) ?: Date()).time) / 60000).toInt() >= 1440
            ) {
                // Counts the participants and writes the total into the activity row, without
                // sending anything.
                val participantCount = database.participantDao.countParticipants(activityId)
                database.activityDao.updateParticipantsCount(activityId, participantCount)
            }
        }
        // Reached when no activity row was found, or when the time is outside the sending window.
        return@coroutineScope Result.success()
    }

    /**
     * Sends one prepared report and records the server's answer in the activity's flags. The
     * activity id is used both in the request and in the updates.
     */
    suspend fun sendReport(
        activityId: Long,
        sendLessonRequestData: SendLessonRequestData
    ): Result {
        // The stored token is kept encrypted and decrypted just before the call. With no token
        // stored, an empty string is passed to decrypt.
        val tokenValue = AesCrypto.decrypt(database.userDao.getToken() ?: "")
        // Suspends until the server responds. The outcome is read from the response status, not
        // from the body.
        val response = api.sendLesson(
            token = tokenValue, id = activityId, body = sendLessonRequestData
        ).await()
        // isSuccessful is true only for a 2xx HTTP status.
        when (response.isSuccessful) {
            true -> {
                // Success clears the sending-failed flag and failure sets it, so the flag shows
                // whether the latest send attempt was rejected.
                database.activityDao.updateSendingFailed(activityId, BoolFlag.FALSE.raw)
                // After a successful send, the activity is moved to history and marked as sent.
                // The send time is stored in epoch milliseconds, and the participant count is
                // refreshed from the current participants.
                database.activityDao.markInHistory(activityId)
                database.activityDao.markWasSent(activityId)
                database.activityDao.updateSendTime(activityId, Date().time)
                database.activityDao.updateParticipantsCount(
                    id = activityId,
                    participantsCount = database.participantDao.countParticipants(activityId)
                )
            }
            false -> {
                // Only the sending-failed flag changes here. The sent and history marks and the
                // send time stay as they were.
                database.activityDao.updateSendingFailed(activityId, BoolFlag.TRUE.raw)
            }
        }
        // Success is returned even when the server rejects the report. The rejection is recorded
        // only through the sending-failed flag, so the work is not retried.
        return Result.success()
    }
}
