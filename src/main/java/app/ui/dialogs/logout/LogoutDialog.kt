/*
 * Logout confirmation dialog with a data-bound layout and a width fixed to a 280dp dimension on
 * each resume. The no button only dismisses, and the yes button runs dismissCallback and then
 * dismisses.
 */
package app.ui.dialogs.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.LayoutLogoutDialogBinding
import com.zalvitia.mosdollet.R

class LogoutDialog : DialogFragment() {

	/**
	 * Stays null unless the caller sets it. Only the yes button runs it, while the dialog is still
	 * showing.
	 */
	var dismissCallback: (() -> Unit)? = null

	lateinit var binding: LayoutLogoutDialogBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		super.onCreateView(inflater, container, savedInstanceState)
		binding = DataBindingUtil.inflate(inflater, R.layout.layout_logout_dialog, container, false)
		return binding.root
	}

	override fun onResume() {
		super.onResume()
		// Throws if resumed without a dialog window. The edited attributes are assigned back so
		// the new size applies.
		val params = dialog?.window?.attributes!!
		params.width = resources.getDimensionPixelSize(R.dimen.size_280dp)
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT
		dialog?.window?.attributes = params
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.noButton.setOnClickListener { dismissAllowingStateLoss() }
		binding.yesButton.setOnClickListener {
			// The callback runs before the dismissal, the reverse of the delete-feedback dialog.
			dismissCallback?.invoke()
			dismissAllowingStateLoss()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
