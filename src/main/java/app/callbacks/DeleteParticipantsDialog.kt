/*
 * A delete-confirmation dialog built on ParticipantDialogBase that only puts in the delete message
 * after the base view setup; its destroy and clearViews overrides add nothing.
 */
package app.callbacks

import android.os.Bundle
import android.view.View
import com.zalvitia.mosdollet.R

class DeleteParticipantsDialog : ParticipantDialogBase() {

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        binding.messageText.setText(R.string.delete_participants_dialog_message)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearViews() {

    }

}
