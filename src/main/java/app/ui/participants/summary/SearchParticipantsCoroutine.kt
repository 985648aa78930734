/*
 * Searches the participants of `activityId` by the query and passes the four result lists to
 * `buildItems`. A null or empty query reloads the full list in a coroutine instead.
 */
package app.ui.participants.summary

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ParticipantListViewModel.searchParticipants(query: String?) {

        if (query.isNullOrEmpty()) {
            viewModelScope.launch { loadParticipants() }
        } else {
            // These four searches run directly on the caller's thread, outside any coroutine.
            val active=participantsRepository.searchActiveParticipants(activityId,query)
            val paused=participantsRepository.searchPausedParticipants(activityId,query)
            val nonActive=participantsRepository.searchInactiveParticipants(activityId,query)
            val manuallyAdded=participantsRepository.searchParticipants(activityId,query)
                buildItems(active,paused,nonActive,manuallyAdded)

        }


}
