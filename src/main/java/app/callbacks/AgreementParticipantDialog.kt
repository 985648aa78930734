/*
 * Shows a two-button dialog inflated through data binding, and each button runs its optional
 * callback and then closes the dialog. Callers set onAgree and onCancel before the user taps. A
 * null callback only dismisses.
 */
package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.LayoutAgreementParticipantDialogBinding
import com.zalvitia.mosdollet.R

/**
 * Asks for the participant's agreement; yes runs [onAgree], no runs [onCancel].
 */
class AgreementParticipantDialog : DialogFragment() {

    private lateinit var binding: LayoutAgreementParticipantDialogBinding
    /**
     * The callbacks are plain fields and are not kept in the arguments, so a dialog that the
     * system recreates comes back with both null.
     */
    var onAgree: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is assigned only here, so the click listeners set up in onViewCreated rely on
        // onCreateView having run first.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_agreement_participant_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        binding.yesButton.setOnClickListener {
            onAgree?.invoke()
            // Dismissing with state loss allowed avoids an exception when the tap comes after the
            // host's state has been saved.
            dismissAllowingStateLoss()
        }
        binding.noButton.setOnClickListener {
            onCancel?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
