/*
 * Handles the found-participant dialog for a scanned card. Confirming opens the add-participant
 * screen with the current activity id and the card's serial and number as arguments; declining
 * restarts the camera preview.
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.ui.fragments.participants.ScanCardFragment

class AddParticipantNavCallback(
		val fragment: ScanCardFragment,
		val skmSerial: String,
		val skmNumber: String
) : ParticipantFoundDialog.ParticipantFoundDialogListener {
	override fun onConfirm() {
		val navController = fragment.findNavController()
		val extras = Bundle()
		// The activity id is read from the view model when the user confirms, not when the
		// callback is created.
		extras.putLong("activity_id_extra", fragment.viewModel.activityId)
		extras.putString("skm_serial_extra", skmSerial)
		extras.putString("skm_number_extra", skmNumber)
		navController.navigate(R.id.addParticipantAfterScanFragment, extras)
	}

	/**
	 * Declining resumes scanning.
	 */
	override fun onCancel() {
		fragment.binding.scannerView.resumeCameraPreview(fragment)
	}
}
