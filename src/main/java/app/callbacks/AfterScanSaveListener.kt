/*
 * Answers the first save dialog after a scan. Yes opens AgreementParticipantDialog in the
 * fragment's child manager, and either answer there calls saveParticipant, with true for agree and
 * false for cancel; no does nothing.
 */
package app.callbacks

import app.callbacks.SaveParticipantsDialog.SaveParticipantsDialogListener
import com.zalvitia.mosdollet.ui.fragments.participants.AddParticipantAfterScanFragment

class AfterScanSaveListener(private val fragment: AddParticipantAfterScanFragment) : SaveParticipantsDialogListener {
    override fun onCancel() {
        //no actions
    }

    override fun onAgree() {
        AgreementParticipantDialog().apply {
            onAgree = { fragment.viewModel.saveParticipant(true) }
            onCancel = { fragment.viewModel.saveParticipant(false) }
        }.show(fragment.childFragmentManager, "AgreementParticipantDialogTag")
    }
}
