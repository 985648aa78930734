package app.callbacks

import com.zalvitia.mosdollet.R

/**
 * Asks before a participant's visit is removed; yes runs [callback].
 */
class RemoveParticipantDialog : ParticipantDialogBase(R.layout.layout_remove_participant_dialog)
