/*
 * Reuses its parent dialog's layout and behaviour and changes only the message text.
 */
package app.core.main.ui.fragments.dialogs

import android.os.Bundle
import android.view.View
import app.callbacks.SaveParticipantsDialog
import com.zalvitia.mosdollet.R

/**
 * The card entered by hand is not among the lesson's participants: agree goes on adding the
 * participant, cancel stays on the form.
 */
class AddParticipantRetryDialog : SaveParticipantsDialog() {
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Runs after super.onViewCreated, so the parent's setup is done before the message is
        // replaced.
        binding.messageText.setText(R.string.barcode_scan_participant_not_found)
    }
}
