/*
 * A dialog that shows a participant's initials and optional phone from its arguments bundle and
 * reports the user's choice to a ParticipantFoundDialogListener. onCreateView inflates the
 * binding, onViewCreated fills it and wires both buttons, and onResume sizes the window once the
 * dialog exists. Subclasses restyle the same views in onViewCreated after calling super, and they
 * release them in clearViews, which runs from onDestroyView.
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
import app.ui.binding.LayoutParticipantFoundDialogBinding

open class ParticipantFoundDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutParticipantFoundDialogBinding
    /**
     * A plain property, not kept in saved state, so a recreated dialog has none and its buttons
     * only dismiss.
     */
    var listener: ParticipantFoundDialogListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_participant_found_dialog, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val width = resources.getDimensionPixelSize(R.dimen.size_280dp)
        // Needs a dialog with a window, and !! throws if either is null; the width is fixed and
        // the height follows the content.
        val attributes = dialog?.window?.attributes!!
        attributes.width = width
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = attributes
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // Absent arguments or keys give null here.
        val participantInitials = arguments?.getString("participant_initials_extra")
        val participantPhone = arguments?.getString("participant_phone_extra")

        binding.initialsTextView.setText(participantInitials)
        // A null or empty phone hides the row with GONE, which also frees its space.
        if (participantPhone.isNullOrEmpty()) {
            binding.phoneTextView.visibility = View.GONE
        } else {
            binding.phoneTextView.visibility = View.VISIBLE
            binding.phoneTextView.text = participantPhone
        }

        // rejectButton cancels and addButton confirms; both always dismiss, even with no listener
        // set.
        binding.rejectButton.setOnClickListener {
            listener?.onCancel()
            dismissAllowingStateLoss()
        }
        binding.addButton.setOnClickListener {
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    open fun clearViews(){

    }

    interface ParticipantFoundDialogListener {
        fun onCancel()
        fun onConfirm()
    }

}
