/*
 * Listener for the save dialog: yes calls addParticipant on the add fragment's view model, and no
 * does nothing.
 */
package app.callbacks

import app.callbacks.SaveParticipantsDialog.SaveParticipantsDialogListener
import com.zalvitia.mosdollet.ui.fragments.participants.AddParticipantFragment

class AddParticipantRetryListener(private val fragment: AddParticipantFragment) : SaveParticipantsDialogListener {
    override fun onCancel() {

    }

    override fun onAgree() {
        fragment.viewModel.addParticipant()
    }
}
