/*
 * Confirming the found-participant dialog after a scan flags the participant, saves it through the
 * view model's repository and sets agreementSavedLiveData to true; cancel does nothing.
 */
package app.callbacks

import app.callbacks.ParticipantFoundDialog.ParticipantFoundDialogListener
import com.zalvitia.mosdollet.database.models.participants.ParticipantData
import com.zalvitia.mosdollet.ui.fragments.participants.AddParticipantAfterScanFragment

class AfterScanConfirmListener(private val fragment: AddParticipantAfterScanFragment, private val participant: ParticipantData) : ParticipantFoundDialogListener {
    override fun onCancel() {
        //no actions
    }

    override fun onConfirm() {
        // The passed object is changed in place before the save, so the stored record carries both
        // flags.
        participant.also {
            it.visited = true
            it.bySkm = true
        }
        fragment.viewModel.apply {
            participantsRepository.saveParticipantData(participant)
            agreementSavedLiveData.value = true
        }
    }

}
