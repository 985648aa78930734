package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.ConfirmDialogBaseBinding
import com.zalvitia.mosdollet.R

/**
 * Yes/no dialog; yes runs [callback]. Subclasses may set another message in onViewCreated.
 */
open class ParticipantDialogBase : DialogFragment() {

    protected lateinit var binding: ConfirmDialogBaseBinding
    var callback: (() -> Unit)? = null
    var listener: (() -> Unit)? by this::callback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_user_delete_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        binding.yesButton.setOnClickListener {
            callback?.invoke()
            dismissAllowingStateLoss()
        }
        binding.noButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    open fun clearViews() {
    }
}
