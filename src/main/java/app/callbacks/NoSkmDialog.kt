package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.ConfirmDialogBinding2
import com.zalvitia.mosdollet.R

/**
 * Asks before a visit is marked by hand, without the card; yes runs [callback].
 */
class NoSkmDialog : DialogFragment() {

    private lateinit var binding: ConfirmDialogBinding2
    var callback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_no_skm_dialog, container, false)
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
}
