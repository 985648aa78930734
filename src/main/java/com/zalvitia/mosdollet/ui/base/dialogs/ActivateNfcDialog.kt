/*
 * Asks to turn NFC on with an AlertDialog whose yes and no buttons call optional lambdas the host
 * sets.
 */
package com.zalvitia.mosdollet.ui.base.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zalvitia.mosdollet.R

/**
 * NFC is off: yes runs [settingsAction], no runs [cancelAction].
 */
class ActivateNfcDialog : DialogFragment() {

    /**
     * These are plain fields, so a recreated fragment starts with both null and the host must set
     * them again; a null action makes its button only dismiss the dialog.
     */
    var settingsAction: (() -> Unit)? = null
    var cancelAction: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.activate_nfc_dialog_message)
            .setPositiveButton(R.string.yes) { _, _ -> settingsAction?.invoke() }
            .setNegativeButton(R.string.no) { _, _ -> cancelAction?.invoke() }
            .create()
}
