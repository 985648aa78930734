package app.callbacks

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentScanCardBinding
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
		// These keys are looked up by name at the destination, so renaming one breaks that lookup.
		extras.putLong("activity_id_extra", fragment.viewModel.activityId)
		extras.putString("skm_serial_extra", skmSerial)
		extras.putString("skm_number_extra", skmNumber)
		navController.navigate(R.id.addParticipantAfterScanFragment, extras)
	}

	/**
	 * Declining resumes scanning; the cast throws unless the binding is a FragmentScanCardBinding.
	 */
	override fun onCancel() {
		(fragment.binding as FragmentScanCardBinding).scannerView.resumeCameraPreview(fragment)
	}
}
