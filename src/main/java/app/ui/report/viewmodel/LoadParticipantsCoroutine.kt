/*
 * Fills the report screen's list from four participant queries for activityId and publishes both
 * the flat list and a total count. The active, paused and inactive lists each go through
 * ParticipantViews.addParticipantItems with their own title string. The manually added list is
 * built here: a header of view type 1, then rows of view type 2. participantCount is set before
 * items, so an observer of items can already read the new count.
 */
package app.ui.report.viewmodel

import app.activity.util.ParticipantViews
import app.adapters.ListItem
import app.adapters.ParticipantItemData
import app.adapters.TitleData
import com.zalvitia.mosdollet.R

 suspend fun ReportViewModel.loadParticipants() {
    // All four lists are read before any item is built.
    val active = participantsRepository.getActiveParticipants(activityId)
    val paused = participantsRepository.getPausedParticipants(activityId)
    val nonActive = participantsRepository.getInactiveParticipants(activityId)
    val manuallyAdded = participantsRepository.getActivityParticipants(activityId)
    // Sections are added in this order: active, paused, inactive, then manually added.
    val items = ArrayList<ListItem<*>>()
    ParticipantViews.addParticipantItems(
        active,
        items,
        R.string.record_status_type_active_title, false
    )
    ParticipantViews.addParticipantItems(
        paused,
        items,
        R.string.record_status_type_pause_title, false
    )
    ParticipantViews.addParticipantItems(
        nonActive,
        items,
        R.string.record_status_type_no_active_title, false
    )
    // The manually added header is always shown, with count "0" when the list is empty.
    if (manuallyAdded.isNotEmpty()) {
        // The header's count text is the list size: 4 participants give "4".
        items.add(
            ListItem(
                TitleData(
                    R.string.participant_manually_added,
                    manuallyAdded.size.toString()
                ), 1
            )
        )
        for (participant in manuallyAdded) {
            // Manually added rows use view type 2 under a header of type 1.
            items.add(ListItem(ParticipantItemData(participant), 2))
        }
    } else {
        items.add(
            ListItem(
                TitleData(R.string.participant_manually_added, "0"),
                1
            )
        )
    }
    // Example: 3 active, 1 paused, 0 inactive and 2 manually added gives 6.
    participantCount.value = active.size + paused.size + nonActive.size + manuallyAdded.size
    // this. is needed because the local items list shadows the view model's field.
    this.items.value = items
}
