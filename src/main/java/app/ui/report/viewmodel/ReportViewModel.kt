/*
 * Holds one activity's id and the repositories for its activities, participants, feedback and
 * users, with LiveData for the list items and the participant count.
 */
package app.ui.report.viewmodel

import androidx.lifecycle.MutableLiveData
import app.activities.base.BaseViewModel
import app.adapters.ListItem
import app.repository.ActivityRepository
import app.repository.FeedbackRepository
import app.repository.ParticipantsRepository
import app.repository.UserRepository

class ReportViewModel(
    val activityId: Long,
    val activitiesRepository: ActivityRepository,
    val participantsRepository: ParticipantsRepository,
    val activityFeedbackRepository: FeedbackRepository,
    val userRepository: UserRepository
) : BaseViewModel() {

    val items = MutableLiveData<List<ListItem<*>>>()
    val participantCount = MutableLiveData<Int>()

    /**
     * Set to true by SuccessStatusHandler once a resource arrives with SUCCESS status.
     */
    var dataLoaded = false

}
