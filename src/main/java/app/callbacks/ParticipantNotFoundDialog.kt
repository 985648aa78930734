/*
 * Reuses the found-participant layout to say that no participant was found and to ask about adding
 * one manually; the base's buttons and listener stay unchanged.
 */
package app.callbacks

import android.os.Bundle
import android.view.View
import com.zalvitia.mosdollet.R

class ParticipantNotFoundDialog : ParticipantFoundDialog() {
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        binding.initialsTextView.setText(R.string.barcode_scan_participant_not_found)
        binding.phoneTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.phoneTextView.setText(R.string.barcode_scan_add_manually_question)
        // Forced visible because the base hides this row when no phone argument is given.
        binding.phoneTextView.visibility = View.VISIBLE
    }

    override fun clearViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
