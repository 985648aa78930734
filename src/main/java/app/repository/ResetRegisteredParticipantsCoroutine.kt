package app.repository

import kotlinx.coroutines.CoroutineScope

/**
 * Scope is held but unused; invoke runs in the caller's coroutine.
 */
class ResetRegisteredParticipantsCoroutine(
    private val scope: CoroutineScope,
    private val repository: ParticipantsRepository,
    private val participantId: Long
) {
    /**
     * Resets visited state via the by-activity query, passing participantId.
     */
    suspend operator fun invoke() {
        repository.dataBase.lessonDao().resetVisitedByActivity(participantId)
    }
}
