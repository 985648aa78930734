/*
 * Holds the shared yes/no dialog that subclasses open with their own layout. The buttons are found
 * by ID, so any layout with yes_button and no_button works. Yes runs callback and then dismisses,
 * while no only dismisses. clearViews is a hook that runs after the view is destroyed.
 */
package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.ui.binding.LayoutUserDeleteDialogBinding
import com.zalvitia.mosdollet.R

/**
 * Yes/no dialog on [layoutId] (views yes_button and no_button); yes runs [callback]. Subclasses may
 * set another message in onViewCreated.
 */
open class ParticipantDialogBase(private val layoutId: Int = R.layout.layout_user_delete_dialog) : DialogFragment() {

    /**
     * Assigned only when the inflated binding is a LayoutUserDeleteDialogBinding. With any other
     * layout it stays uninitialized, and reading it throws.
     */
    protected lateinit var binding: LayoutUserDeleteDialogBinding
    var callback: (() -> Unit)? = null
    /**
     * Delegates to callback, so setting either one sets both.
     */
    var listener: (() -> Unit)? by this::callback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated as the general binding type so that any layout ID is accepted.
        val inflated = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        (inflated as? LayoutUserDeleteDialogBinding)?.let { binding = it }
        return inflated.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        v.findViewById<View>(R.id.yes_button).setOnClickListener {
            callback?.invoke()
            dismissAllowingStateLoss()
        }
        v.findViewById<View>(R.id.no_button).setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass has torn down the view.
        clearViews()
    }

    open fun clearViews() {
    }
}
