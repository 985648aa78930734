/*
 * Holds the state of a participant's feedback form for one activity. Rating and review start from
 * the values passed in and can be changed by the view. buildFeedback then packs them, with both
 * ids and the current date and time, into a new ParticipantFeedBack.
 */
package ui.viewmodels.participants

import androidx.lifecycle.MutableLiveData
import app.activities.base.BaseViewModel
import app.repository.ActivityRepository
import app.repository.ParticipantsRepository
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.database.models.participants.ParticipantFeedBack
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FeedbackEditViewModel(
  val activitiesRepository: ActivityRepository,
  val participantsRepository: ParticipantsRepository,
  val participantId: Long,
  val activityId: Long,
  val userRating: Int,
  val userReview: String,
  val isUpdating: Boolean
) : BaseViewModel() {

  var rating: Int = userRating

  var review: String = userReview

  val activityLiveData: MutableLiveData<Activity?> = MutableLiveData()

  fun buildFeedback(): ParticipantFeedBack {
    val participantFeedBack: ParticipantFeedBack = ParticipantFeedBack()
    participantFeedBack.participantId = this.participantId
    participantFeedBack.activityId = this.activityId
    participantFeedBack.assessmentInventory = this.rating
    participantFeedBack.userComment = this.review
    // The date part is two-digit day and month plus a four-digit year, separated by dots, in the
    // device's default locale.
    val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    val commentDate: String = simpleDateFormat.format(Date())
    participantFeedBack.commentDate = commentDate
    val timeFormat: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    // applyPattern replaces the date-and-time pattern given above, so only 24-hour hours and
    // minutes are written, such as 09:30.
    timeFormat.applyPattern("HH:mm")
    val commentTime: String = timeFormat.format(Date())
    participantFeedBack.commentTime = commentTime
    return participantFeedBack
  }
}
