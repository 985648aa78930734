package app.callbacks

import com.zalvitia.mosdollet.app.ui.dialogs.ConfirmDialogListener
import com.zalvitia.mosdollet.ui.fragments.participants.AddParticipantFragment

/**
 * Agree retries addParticipant; cancel leaves the screen as it is.
 */
class AddParticipantRetryListener(private val fragment: AddParticipantFragment) : ConfirmDialogListener {
    override fun onCancel() {

    }

    override fun onAgree() {
        fragment.viewModel.addParticipant()
    }
}
