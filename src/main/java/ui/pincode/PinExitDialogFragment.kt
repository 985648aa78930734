/*
 * Asks the user to confirm leaving the PIN screen. The yes button closes the dialog and then runs
 * the onConfirm callback, while the no button only closes it. Both buttons are looked up lazily
 * from the inflated view.
 */
package ui.pincode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zalvitia.mosdollet.R

class PinExitDialogFragment : DialogFragment() {

    /**
     * It is resolved on first access, which has to come after onCreateView because requireView
     * throws when there is no view.
     */
    private val yesButton by lazy {
        requireView().findViewById<TextView>(R.id.yes_button)
    }

    private val noButton by lazy {
        requireView().findViewById<TextView>(R.id.no_button)
    }

    /**
     * While this is null, yes only dismisses the dialog.
     */
    var onConfirm: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_pin_exit_dialog, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        yesButton.setOnClickListener {
            // State-loss dismissal lets the dialog close even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }

        noButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
