package ui.viewmodels.participants

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteParticipantFeedbackCoroutine(
    private val repository: ReviewsViewModel
) {
    /**
     * Deletes the participant's data for the view model's activity off the main thread.
     */
    suspend operator fun invoke(participantId: Long) {
        withContext(Dispatchers.IO) {
            repository.participantsRepository.deleteFeedback(repository.activityId, participantId)
            // Launching returns at once, so invoke doesn't wait for feedback to reload.
            repository.viewModelScope.launch {
                repository.getReviews()
            }
        }
    }
}
