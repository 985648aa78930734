package app.callbacks

import com.zalvitia.mosdollet.R

/**
 * Asks before a visit is marked by hand, without the card; yes runs [callback].
 */
class NoSkmDialog : ParticipantDialogBase(R.layout.layout_no_skm_dialog)
