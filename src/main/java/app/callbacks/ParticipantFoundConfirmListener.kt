/*
 * Confirming the found-participant dialog on the add screen marks the participant visited, saves
 * it through the view model's repository and sets updateSuccessLiveData to true; cancel does
 * nothing.
 */
package app.callbacks

import app.callbacks.ParticipantFoundDialog.ParticipantFoundDialogListener
import com.zalvitia.mosdollet.database.models.participants.ParticipantData
import com.zalvitia.mosdollet.ui.fragments.participants.AddParticipantFragment

class ParticipantFoundConfirmListener(private val fragment: AddParticipantFragment, private val participant: ParticipantData) : ParticipantFoundDialogListener {
    override fun onCancel() {
        //no actions
    }

    override fun onConfirm() {
        // Only visited is set here, unlike the after-scan listener, which also sets bySkm.
        participant.also {
            it.visited = true
        }
        fragment.viewModel.apply {
            participantsRepository.saveParticipantData(participant)
            updateSuccessLiveData.value = true
        }
    }

}
