/*
 * Shows a yes/no dialog in which either button closes it, and only the yes button then runs the
 * onConfirm hook.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zalvitia.mosdollet.R

class ActivityReturnDialog : DialogFragment() {
	/**
	 * The caller sets this after creating the dialog. If it is left null, confirming only closes
	 * the dialog.
	 */
	var onConfirm: (() -> Unit)? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.layout_activity_return_dialog, container, true)
		view.findViewById<TextView>(R.id.yes_button).setOnClickListener {
			// Dismissing with state loss allowed lets the dialog close even after the host's state
			// has been saved.
			dismissAllowingStateLoss()
			onConfirm?.invoke()
		}
		view.findViewById<TextView>(R.id.no_button).setOnClickListener {
			dismissAllowingStateLoss()
		}
		return view
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
