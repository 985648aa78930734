/*
 * Turns four participant groups into one flat list of header and row items and publishes it for
 * display. The groups always appear in this order: active, paused, without report, then manually
 * added.
 */
package app.ui.participants.summary

import androidx.lifecycle.MutableLiveData
import app.activities.base.BaseViewModel
import app.adapters.ListItem
import app.adapters.ParticipantItemData
import app.adapters.TitleData
import app.activity.util.ParticipantViews
import app.repository.ParticipantsRepository
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.participants.ParticipantData

class ParticipantListViewModel(val activityId: Long, val participantsRepository: ParticipantsRepository) : BaseViewModel() {

    val participantsLiveData = MutableLiveData<List<ListItem<*>>>()

    /**
     * The first three groups go through ParticipantViews.addParticipantItems. The manual group is
     * built here: a TitleData header of view type 1 that carries the group size as text, then one
     * type 2 row per participant. For example, two manual participants add a header showing "2"
     * and two rows. An empty manual list adds nothing, not even a header.
     */
    fun buildItems(activeParticipants: List<ParticipantData>,
                   pausedParticipants: List<ParticipantData>,
                   participantsWithoutReport: List<ParticipantData>,
                   manuallyAddedParticipants: List<ParticipantData>) {
        val items = mutableListOf<ListItem<*>>()
        ParticipantViews.addParticipantItems(activeParticipants, items, R.string.record_status_type_active_title, false)
        ParticipantViews.addParticipantItems(pausedParticipants, items, R.string.record_status_type_pause_title, false)
        ParticipantViews.addParticipantItems(participantsWithoutReport, items, R.string.record_status_type_no_active_title, false)

        if (manuallyAddedParticipants.isNotEmpty()) {
            items.add(ListItem(TitleData(R.string.participant_manually_added, manuallyAddedParticipants.size.toString()), 1))
            for (participant in manuallyAddedParticipants) {
                items.add(ListItem(ParticipantItemData(participant), 2))
            }
        }
        participantsLiveData.value = items
    }
}
