/*
 * Holds one participant's screen state for a given activity. The setter function objects fill
 * activityLiveData, participant, visitedLiveData and feedback. The coroutines read participantId,
 * activityId and participant back to delete the participant or reset the visit.
 */
package ui.viewmodels.participants

import androidx.lifecycle.MutableLiveData
import app.activities.base.BaseViewModel
import app.activity.util.ActivityStatus
import app.repository.ActivityRepository
import app.repository.ParticipantsRepository
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.database.models.participants.ParticipantData
import com.zalvitia.mosdollet.database.models.participants.ParticipantFeedBack

class ParticipantFragmentViewModel(val activityRepository: ActivityRepository,
                                   val participantsRepository: ParticipantsRepository,
                                   val participantId: Long,
                                   val activityId: Long) : BaseViewModel() {

    val activityLiveData = MutableLiveData<Activity?>()

    var participant: ParticipantData? = null

    val visitedLiveData = MutableLiveData<Boolean?>()

    var feedback: ParticipantFeedBack? = null

    /**
     * Reads the current activityLiveData value, which stays null until ActivityLiveDataSetter has
     * run.
     */
    fun hasActivity() = ActivityStatus.isInProgress(activityLiveData.value)
}
