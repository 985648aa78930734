/*
 * Lets a view model launch a participants reload as a suspend function object.
 */
package ui.viewmodels.participants

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the lesson's participants again, with the search the list last had.
 */
class GetParticipantsCoroutine(private val viewModel: ParticipantsListFragmentViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passing the stored searchQuery keeps the list's current search after the reload.
        viewModel.searchParticipants(viewModel.searchQuery)
    }
}
