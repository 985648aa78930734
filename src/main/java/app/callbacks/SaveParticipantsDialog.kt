/*
 * Inflates the save dialog layout, fixes its width on resume and routes the yes and no buttons to
 * a SaveParticipantsDialogListener, dismissing after each. onViewCreated checks the listener once,
 * and a null listener at that point dismisses the dialog straight away.
 */
package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.zalvitia.mosdollet.R
import app.ui.binding.LayoutSaveParticipantsDialogBinding

/**
 * Yes/no dialog. The listener is a plain property and is not saved with fragment state: a dialog
 * the system recreates has none and closes itself, and the screen that asked shows a new one.
 */
open class SaveParticipantsDialog : DialogFragment() {

    /**
     * Set in onCreateView and used by onViewCreated.
     */
    lateinit var binding: LayoutSaveParticipantsDialogBinding
    var listener: SaveParticipantsDialogListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_save_participants_dialog, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs in onResume because the window exists by then, and !! throws if the dialog or its
        // window is null; the height wraps the content.
        val attributes = dialog?.window?.attributes!!
        attributes.width = resources.getDimensionPixelSize(R.dimen.size_280dp)
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = attributes
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // The buttons are still wired after this, so a click before the dismissal completes calls
        // no listener and only dismisses again.
        if (listener == null) dismissAllowingStateLoss()
        binding.yesButton.setOnClickListener {
            listener?.onAgree()
            dismissAllowingStateLoss()
        }
        binding.noButton.setOnClickListener {
            listener?.onCancel()
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * onAgree answers the yes button and onCancel the no button.
     */
    interface SaveParticipantsDialogListener {
        fun onCancel()
        fun onAgree()
    }

}
