/*
 * Looks up a participant of one activity by SKM number and reports the outcome through one of two
 * LiveData: the participant when one is found, or the entered serial and number when none is.
 */
package ui.viewmodels.participants

import androidx.lifecycle.MutableLiveData
import app.activities.base.BaseViewModel
import app.repository.ParticipantsRepository
import com.zalvitia.mosdollet.database.models.participants.ParticipantData

class SkmSearchViewModel(
  val activityId: Long,
  val participantsRepository: ParticipantsRepository
) : BaseViewModel() {

  val notFoundCard: MutableLiveData<SkmCard> = MutableLiveData()

  val foundParticipant: MutableLiveData<ParticipantData> = MutableLiveData()

  fun searchBySkm(skmNumber: String, skmSerial: String) {
    // Only the number is used for the lookup; the serial is just carried into the not-found card.
    // Setting LiveData.value requires the main thread, so this method must be called from it.
    val participantData = participantsRepository.getParticipantDataBySkmNumber(activityId, skmNumber)
    if (participantData == null) {
      notFoundCard.value = SkmCard(skmSerial, skmNumber)
    } else {
      foundParticipant.value = participantData
    }
  }

  class SkmCard(val serial: String, val number: String)
}
