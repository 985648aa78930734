package app.repository

import kotlinx.coroutines.CoroutineScope

/**
 * Scope is held but unused; invoke runs in the caller's coroutine.
 */
class ResetRegisteredParticipantsCoroutine(
    private val scope: CoroutineScope,
    private val repository: ParticipantsRepository,
    private val activityId: Long
) {
    /**
     * Resets visited state of every participant of the activity.
     */
    suspend operator fun invoke() {
        repository.dataBase.participantDao().resetVisitedByActivity(activityId)
    }
}
