/*
 * Supplies a participants screen with a sectioned list for one activity. getParticipants and
 * searchParticipants load active, paused, inactive and manually added participants from
 * ParticipantsRepository in viewModelScope. publishParticipants then flattens them into title and
 * row items on participantsLiveData. The last query is kept in searchQuery, so
 * updateParticipantData and deleteParticipants redraw under the same filter after changing data.
 * activityLiveData is filled from outside by ActivitySetter and read by isActivityLoaded.
 */
package ui.viewmodels.participants

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.database.models.participants.ParticipantData
import app.activities.base.BaseViewModel
import app.activity.util.ActivityStatus
import app.activity.util.ParticipantViews
import app.adapters.ListItem
import app.adapters.ParticipantItemData
import app.adapters.TitleData
import app.repository.ActivityRepository
import app.repository.ParticipantsRepository
import kotlinx.coroutines.launch

class ParticipantsListFragmentViewModel(
    val activitiesRepository: ActivityRepository,
    private val participantsRepository: ParticipantsRepository,
    val activityId: Long
) : BaseViewModel() {
    /**
     * Flat list of section titles and participant rows, replaced as a whole on every publish.
     */
    val participantsLiveData = MutableLiveData<List<ListItem<*>>>()
    val visitedDataLiveData = MutableLiveData<VisitedData?>()
    val noSkmLiveData = MutableLiveData<VisitedData?>()

    val activityLiveData = MutableLiveData<Activity?>()

    /**
     * Set before each search so that later refreshes reapply the same filter; null or empty means
     * no filter.
     */
    var searchQuery: String? = null

    data class VisitedData(
        val participantData: ParticipantData,
        val isChecked: Boolean
    )

    /**
     * Asks ActivityStatus.isInProgress about the current value, which stays null until
     * ActivitySetter has run.
     */
    fun isActivityLoaded(): Boolean {
        return ActivityStatus.isInProgress(activityLiveData.value)
    }

    /**
     * Sections are always added in this order: active, paused, inactive, then manually added. For
     * example, two manual participants add one title showing "2" and two rows.
     */
    private fun publishParticipants(
        activeParticipants: List<ParticipantData>,
        pausedParticipants: List<ParticipantData>,
        inactiveParticipants: List<ParticipantData>,
        activityParticipants: List<ParticipantData>
    ) {
        val participants = ArrayList<ListItem<*>>()
        ParticipantViews.addParticipantItems(
            activeParticipants,
            participants,
            R.string.record_status_type_active_title,
            true
        )
        ParticipantViews.addParticipantItems(
            pausedParticipants,
            participants,
            R.string.record_status_type_pause_title,
            true
        )
        ParticipantViews.addParticipantItems(
            inactiveParticipants,
            participants,
            R.string.record_status_type_no_active_title,
            true
        )
        // Skipping the empty case keeps a manual section title from showing with no rows under it.
        if (activityParticipants.isNotEmpty()) {
            // view type 1: section title, view type 2: participant row
            participants.add(
                ListItem(
                    TitleData(
                        R.string.participant_manually_added,
                        activityParticipants.size.toString()
                    ),
                    1
                )
            )
            for (participantData in activityParticipants) {
                participants.add(
                    ListItem(
                        ParticipantItemData(participantData),
                        2
                    )
                )
            }
        }

        // LiveData.value must be set on the main thread, which viewModelScope's default dispatcher
        // provides.
        this.participantsLiveData.value = participants
    }

    /**
     * The four queries run one after another in one coroutine, and the list is published once,
     * after all have returned.
     */
    fun getParticipants() {
        viewModelScope.launch {
            val activeParticipants = participantsRepository.getActiveParticipants(activityId)
            val pausedParticipants = participantsRepository.getPausedParticipants(activityId)
            val inactiveParticipants = participantsRepository.getInactiveParticipants(activityId)
            val activityParticipants = participantsRepository.getActivityParticipants(activityId)
            publishParticipants(
                activeParticipants,
                pausedParticipants,
                inactiveParticipants,
                activityParticipants
            )
        }
    }

    fun searchParticipants(query: String?) {
        this.searchQuery = query
        viewModelScope.launch {
            if (query.isNullOrEmpty()) {
                // getParticipants launches its own coroutine, so this branch only starts the
                // unfiltered reload.
                getParticipants()
            } else {
                val activeParticipants = participantsRepository.searchActiveParticipants(activityId, query)
                val pausedParticipants = participantsRepository.searchPausedParticipants(activityId, query)
                val inactiveParticipants = participantsRepository.searchInactiveParticipants(activityId, query)
                val activityParticipants = participantsRepository.searchParticipants(activityId, query)
                publishParticipants(
                    activeParticipants,
                    pausedParticipants,
                    inactiveParticipants,
                    activityParticipants
                )
            }
        }
    }

    /**
     * A manually added participant is deleted rather than marked. Any other participant gets
     * visited set and bySkm cleared, and loses its feedback when unchecked.
     */
    fun updateParticipantData(participantData: ParticipantData, visited: Boolean) {
        val participant = participantData.participant
        if (participant != null && participant.manuallyAdded) {
            viewModelScope.launch {
                participantsRepository.deleteParticipant(participantData.participant?.id!!)
                searchParticipants(searchQuery)
            }
        } else {
            // This branch runs on the caller's thread outside any coroutine, so the repository
            // calls finish before the refresh is launched.
            participantData.visited = visited
            participantData.bySkm = false
            participantsRepository.updateParticipant(participantData)
            if (!visited) {
                participantsRepository.deleteFeedback(activityId, participantData.participantId)
            }
            searchParticipants(searchQuery)
        }
    }

    /**
     * Resets participant state for the activity, removes manual participants and all of its
     * feedback, then redraws with the current query.
     */
    fun deleteParticipants() {
        viewModelScope.launch {
            participantsRepository.resetActivityParticipants(activityId)
            participantsRepository.deleteManualParticipants(activityId)
            participantsRepository.dataBase.participantDao().deleteFeedBackByActivity(activityId)
            searchParticipants(searchQuery)
        }
    }
}
