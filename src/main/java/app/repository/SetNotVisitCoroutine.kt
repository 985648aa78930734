/*
 * When invoked, resets the visited state for the given participant id through the participant DAO,
 * rather than for a whole activity.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope

class SetNotVisitCoroutine(
    private val scope: CoroutineScope,
    private val repository: ParticipantsRepository,
    private val participantId: Long
) {
    suspend operator fun invoke() {
        repository.dataBase.participantDao().resetVisitedByParticipant(participantId)
    }
}
