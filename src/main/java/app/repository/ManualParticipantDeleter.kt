/*
 * Deletes one manual participant, chosen by id, through the repository's participant DAO when
 * delete is called.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope

class ManualParticipantDeleter(
  private val scope: CoroutineScope,
  private val repository: ParticipantsRepository,
  private val participantId:Long
  ) {
  suspend fun delete() {
    repository.dataBase.participantDao().deleteManualParticipantById(participantId)
  }
}
