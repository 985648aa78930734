package app.ui.login

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.LayoutRestorePasswordDialogBinding
import com.zalvitia.mosdollet.R

class RestorePasswordDialog : DialogFragment() {

	lateinit var binding: LayoutRestorePasswordDialogBinding

	/**
	 * Runs on every dismiss, whether from the close button or from a back-press cancel.
	 */
	var dismissCallback: (() -> Unit)? = null

	override fun onCreateView(inflater: LayoutInflater,
							  container: ViewGroup?,
							  savedInstanceState: Bundle?): View {
		super.onCreateView(inflater, container, savedInstanceState)
		binding = DataBindingUtil.inflate(inflater, R.layout.layout_restore_password_dialog, container, false)
		return binding.root
	}


	override fun onDismiss(dialog: DialogInterface) {
		// Only runs the callback, the default dismiss handling is skipped
		dismissCallback?.invoke()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Outside touches cannot close the dialog. The user leaves through the close button or the
		// back button, and both reach onDismiss.
		dialog?.setCanceledOnTouchOutside(false)
		binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
