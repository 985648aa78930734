package app.ui.participants.summary

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ParticipantListViewModel.searchParticipants(query: String?) {

        // A null or empty query reloads the full lists in a coroutine. Otherwise the four searches
        // run on the caller's thread.
        if (query.isNullOrEmpty()) {
            viewModelScope.launch { loadParticipants() }
        } else {
            val mm=participantsRepository.searchActiveParticipants(activityId,query)
            val r=participantsRepository.searchVolunteers(activityId,query)
            val d=participantsRepository.searchMembers(activityId,query)
            val s=participantsRepository.searchOrganizers(activityId,query)
                buildItems(mm,r,d,s)

        }


}
