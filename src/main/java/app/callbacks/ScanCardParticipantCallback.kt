/*
 * Handles the found-participant dialog for a known participant. Confirming marks the record as
 * visited and set by SKM, saves it through the repository, and returns to the previous screen.
 */
package app.callbacks

import androidx.navigation.fragment.findNavController
import com.zalvitia.mosdollet.database.models.participants.ParticipantData
import com.zalvitia.mosdollet.ui.fragments.participants.ScanCardFragment

class ScanCardParticipantCallback(
		val fragment: ScanCardFragment,
		val participant: ParticipantData
) : ParticipantFoundDialog.ParticipantFoundDialogListener {
	override fun onConfirm() {
		// apply changes the passed participant object itself before it is handed to the
		// repository.
		fragment.viewModel.participantsRepository.updateParticipant(participant.apply {
			visited = true
			bySkm = true
		})
		fragment.findNavController().navigateUp()
	}

	/**
	 * Declining resumes scanning.
	 */
	override fun onCancel() {
		fragment.binding.scannerView.resumeCameraPreview(fragment)
	}
}
