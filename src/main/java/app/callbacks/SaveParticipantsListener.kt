/*
 * Answers the save dialog on the add screen. Yes opens AgreementParticipantDialog in the child
 * fragment manager, and either answer there calls updateParticipant, with true on agree and false
 * on cancel; no does nothing.
 */
package app.callbacks

import app.callbacks.SaveParticipantsDialog.SaveParticipantsDialogListener
import com.zalvitia.mosdollet.ui.fragments.participants.AddParticipantFragment

class SaveParticipantsListener(private val fragment: AddParticipantFragment) : SaveParticipantsDialogListener {
    override fun onCancel() {
        //no actions
    }

    override fun onAgree() {
        AgreementParticipantDialog().apply {
            onAgree = { fragment.viewModel.updateParticipant(true) }
            onCancel = { fragment.viewModel.updateParticipant(false) }
        }.show(fragment.childFragmentManager, "AgreementParticipantDialogTag")
    }

}
