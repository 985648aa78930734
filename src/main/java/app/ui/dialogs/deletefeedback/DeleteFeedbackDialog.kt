/*
 * Confirmation dialog for deleting feedback. It inflates its layout through data binding and fixes
 * its width on each resume. The no button only dismisses, and the yes button dismisses and then
 * runs dismissCallback.
 */
package app.ui.dialogs.deletefeedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.LayoutDeleteFeedbackDialogBinding
import com.zalvitia.mosdollet.R

class DeleteFeedbackDialog : DialogFragment() {

	/**
	 * Stays null unless the caller sets it, and only the yes button runs it.
	 */
	var dismissCallback: (() -> Unit)? = null

	lateinit var binding: LayoutDeleteFeedbackDialogBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		super.onCreateView(inflater, container, savedInstanceState)
		binding = DataBindingUtil.inflate(inflater, R.layout.layout_delete_feedback_dialog, container, false)
		return binding.root
	}

	override fun onResume() {
		super.onResume()
		// Throws if the dialog has no window when resumed. The edited attributes are written back
		// so they take effect.
		val params = dialog?.window?.attributes!!
		params.width = resources.getDimensionPixelSize(R.dimen.size_280dp)
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT
		dialog?.window?.attributes = params
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.noButton.setOnClickListener { dismissAllowingStateLoss() }
		binding.yesButton.setOnClickListener {
			// Dismissal happens before the callback here, the reverse order of the logout dialog.
			dismissAllowingStateLoss()
			dismissCallback?.invoke()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
