/*
 * Non-cancelable dialog that reports the outcome of sending a report. The error flag is read from
 * the arguments in onCreate, and the layout is inflated in onCreateView. onViewCreated then picks
 * the failure or success text, and onResume fixes the width. Pressing OK dismisses the dialog and
 * then notifies the listener, which the caller must set.
 */
package app.report.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.LayoutReportSendingDialogBinding
import com.zalvitia.mosdollet.R

class ReportSendingDialog : DialogFragment() {

    private lateinit var binding: LayoutReportSendingDialogBinding

    var listener: ConfirmListener? = null

    var hasError: Boolean = false

    interface ConfirmListener {

        fun onConfirm()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments or a missing key give false, so the success variant shows.
        hasError = arguments?.getBoolean("error_extra", false) ?: false

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.layout_report_sending_dialog, container, false)


        // Back presses and taps outside are both ignored, leaving OK as the only way out.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onResume() {

        super.onResume()

        // Sized here, after the dialog is shown, so the fixed width replaces the layout's default.
        val params = dialog?.window?.attributes as WindowManager.LayoutParams
        params.width = resources.getDimensionPixelSize(R.dimen.size_280dp)
        dialog?.window?.attributes = params

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        if(hasError) {

            binding.messageTextView.visibility = View.VISIBLE
            binding.messageTextView.setText(R.string.report_sending_dialog_failed_message)

            binding.okButton.visibility = View.VISIBLE
            // On failure the title is hidden, leaving only the message and OK.
            binding.title.visibility = View.GONE

        } else {

            binding.messageTextView.visibility = View.VISIBLE
            binding.messageTextView.setText(R.string.report_sending_dialog_success_message)

            binding.okButton.visibility = View.VISIBLE
            binding.title.visibility = View.VISIBLE

        }

        binding.okButton.setOnClickListener {

            // Dismissal allows state loss, so a tap after the state is saved does not throw.
            dismissAllowingStateLoss()

            listener?.onConfirm()

        }

    }

    override fun onDestroyView() {

        super.onDestroyView()

    }


}
