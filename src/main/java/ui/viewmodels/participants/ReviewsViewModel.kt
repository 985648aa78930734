/*
 * Reads the reviews left on one activity and exposes them for a list screen. getReviews runs on
 * the IO dispatcher and first loads every feedback row for activityId. For each row it then runs a
 * second query that joins participant_data with participants to find the author, and turns the
 * result into a full name. Finally it posts the list of FeedbackData items to feedbackList on the
 * main thread. Deletion is handed to DeleteParticipantFeedbackCoroutine in viewModelScope, and
 * hasActivity checks the activity held in activityLiveData.
 */
package ui.viewmodels.participants

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.activities.base.BaseViewModel
import app.activity.util.ActivityStatus
import app.activity.util.ParticipantViews
import app.adapters.FeedbackData
import app.adapters.ListItem
import app.repository.ActivityRepository
import app.repository.ParticipantsRepository
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.database.models.participants.ParticipantData
import com.zalvitia.mosdollet.database.models.participants.ParticipantEntity
import com.zalvitia.mosdollet.database.models.participants.ParticipantFeedBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReviewsViewModel(
  val participantsRepository: ParticipantsRepository,
  val activityRepository: ActivityRepository,
  val activityId: Long
) : BaseViewModel() {

  /**
   * Stays null until getReviews first completes; after that it holds one item per feedback row, or
   * an empty list when the activity has no reviews.
   */
  val feedbackList: MutableLiveData<List<ListItem<*>>?> = MutableLiveData<List<ListItem<*>>?>()

  val activityLiveData: MutableLiveData<Activity?> = MutableLiveData()

  fun hasActivity(): Boolean {
    // Reads the current LiveData value synchronously, so the answer reflects whichever activity
    // was last set here.
    return ActivityStatus.isInProgress(activityLiveData.value)
  }

  fun deleteReviewItem(participantId: Long) {
    // Running in viewModelScope means the deletion is cancelled if the view model is cleared
    // before it finishes.
    viewModelScope.launch { DeleteParticipantFeedbackCoroutine(this@ReviewsViewModel)(participantId) }
  }

  // Loads the activity's feedback with each author's full name and publishes it on the main thread.
  fun getReviews() {
    viewModelScope.launch {
      // Room's blocking queries must stay off the main thread, so the whole load, including the
      // per-review lookups, runs on the IO dispatcher.
      withContext(Dispatchers.IO) {
        val feedbacksData = ArrayList<ListItem<*>>()
        val database = participantsRepository.dataBase
        // acquire takes a pooled statement sized for one bind argument, and the statement must be
        // handed back with release once the cursor is finished.
        val feedbackQuery = RoomSQLiteQuery.acquire("SELECT * FROM participant_feedback WHERE activity_id = ?", 1)
        feedbackQuery.bindLong(1, activityId)
        // Fails fast if the current context is inside a suspending Room transaction, because the
        // blocking transaction opened below cannot run inside one.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        // Rows are read inside a transaction that is marked successful only after the last row has
        // been read. The outer finally runs endTransaction even if reading throws, so the
        // connection is not left inside the transaction.
        val feedbacks: ArrayList<ParticipantFeedBack> = try {
          val cursor = DBUtil.query(database, feedbackQuery, false, null)
          try {
            val activityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity_id")
            val participantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "participant_id")
            val assessmentInventoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assessment_inventory")
            val userCommentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_comment")
            val commentDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment_date")
            val commentTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment_time")
            // Presized to the cursor's row count, so adding the rows never has to grow the list.
            val result = ArrayList<ParticipantFeedBack>(cursor.count)
            while (cursor.moveToNext()) {
              val feedbackData = ParticipantFeedBack()
              feedbackData.activityId = cursor.getLong(activityIdIndex)
              feedbackData.participantId = cursor.getLong(participantIdIndex)
              // assessment_inventory can be null in the table, so a null column stays null here
              // instead of being read as 0.
              feedbackData.assessmentInventory =
                if (cursor.isNull(assessmentInventoryIndex)) null else cursor.getInt(assessmentInventoryIndex)
              feedbackData.userComment = cursor.getString(userCommentIndex)
              feedbackData.commentDate = cursor.getString(commentDateIndex)
              feedbackData.commentTime = cursor.getString(commentTimeIndex)
              result.add(feedbackData)
            }
            database.setTransactionSuccessful()
            result
          } finally {
            // The cursor is closed and the statement released before endTransaction runs, on
            // failure as well as on success.
            cursor.close()
            feedbackQuery.release()
          }
        } finally {
          database.endTransaction()
        }
        for (feedbackData in feedbacks) {
          // A fresh statement is acquired for every feedback row, so ten reviews mean ten extra
          // queries, all made on this IO thread.
          val participantQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM participant_data, participants WHERE participant_id = ? AND activity_id = ? AND participants.id = participant_data.participant_id",
            2
          )
          // Binding both the author's id and this activity keeps participant data from other
          // activities from matching.
          participantQuery.bindLong(1, feedbackData.participantId)
          participantQuery.bindLong(2, activityId)
          database.assertNotSuspendingTransaction()
          database.beginTransaction()
          val participantData: ParticipantData? = try {
            val cursor = DBUtil.query(database, participantQuery, false, null)
            try {
              val activityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity_id")
              val participantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "participant_id")
              val visitedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visited")
              val bySkmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "by_skm")
              val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
              val firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_name")
              val secondNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "second_name")
              val patronymicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patronymic")
              val phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone")
              val skmSerialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skm_serial")
              val skmNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skm_number")
              val requireDocumentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "require_documents")
              val manuallyAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manually_added")
              val agreementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "agreement")
              val classRecordStatusIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "classRecordStatusId")
              // Only the first matching row is read. When nothing matches, participantData is null
              // and is still passed on to getFullName.
              val data: ParticipantData? = if (cursor.moveToFirst()) {
                // The joined participant is absent when all of its columns are null.
                val entity: ParticipantEntity? =
                  if (cursor.isNull(idIndex) && cursor.isNull(firstNameIndex) && cursor.isNull(secondNameIndex)
                    && cursor.isNull(patronymicIndex) && cursor.isNull(phoneIndex) && cursor.isNull(skmSerialIndex)
                    && cursor.isNull(skmNumberIndex) && cursor.isNull(requireDocumentsIndex)
                    && cursor.isNull(manuallyAddedIndex) && cursor.isNull(agreementIndex)
                    && cursor.isNull(classRecordStatusIdIndex)
                  ) {
                    null
                  } else {
                    val participant = ParticipantEntity()
                    participant.id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                    participant.firstName = cursor.getString(firstNameIndex)
                    participant.secondName = cursor.getString(secondNameIndex)
                    participant.patronymic = cursor.getString(patronymicIndex)
                    participant.phone = cursor.getString(phoneIndex)
                    participant.skmSerial = cursor.getString(skmSerialIndex)
                    participant.skmNumber = cursor.getString(skmNumberIndex)
                    // Boolean flags are stored as integers, and any nonzero value reads as true.
                    participant.requireDocuments = cursor.getInt(requireDocumentsIndex) != 0
                    participant.manuallyAdded = cursor.getInt(manuallyAddedIndex) != 0
                    participant.agreement = cursor.getInt(agreementIndex) != 0
                    participant.classRecordStatusId =
                      if (cursor.isNull(classRecordStatusIdIndex)) null else cursor.getInt(classRecordStatusIdIndex)
                    participant
                  }
                val row = ParticipantData()
                row.activityId = cursor.getLong(activityIdIndex)
                row.participantId = cursor.getLong(participantIdIndex)
                row.visited = cursor.getInt(visitedIndex) != 0
                val bySkm: Int? = if (cursor.isNull(bySkmIndex)) null else cursor.getInt(bySkmIndex)
                // by_skm keeps three states: a null column stays null, 0 becomes false, and any
                // other value, for example 1, becomes true.
                row.bySkm = if (bySkm == null) null else bySkm != 0
                row.participant = entity
                row
              } else {
                null
              }
              // The transaction is marked successful even when no row matched, because an empty
              // result is not treated as an error.
              database.setTransactionSuccessful()
              data
            } finally {
              cursor.close()
              participantQuery.release()
            }
          } finally {
            database.endTransaction()
          }
          val fullName = ParticipantViews.getFullName(participantData)
          // Each review becomes a FeedbackData paired with its author's name, in the same order
          // the feedback query returned the rows.
          feedbacksData.add(ListItem(FeedbackData(feedbackData, fullName), 0))
        }
        withContext(Dispatchers.Main) {
          // LiveData.value may only be set on the main thread, hence the switch back from the IO
          // dispatcher.
          feedbackList.value = feedbacksData
        }
      }
    }
  }
}
