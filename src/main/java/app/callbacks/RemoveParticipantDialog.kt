package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.TextViewsBinding
import com.zalvitia.mosdollet.R

/**
 * Asks before a participant's visit is removed; yes (fourthTextView) runs [callback], no is
 * secondTextView.
 */
class RemoveParticipantDialog : DialogFragment() {

    private lateinit var binding: TextViewsBinding
    var callback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_remove_participant_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        binding.fourthTextView.setOnClickListener {
            callback?.invoke()
            dismissAllowingStateLoss()
        }
        binding.secondTextView.setOnClickListener { dismissAllowingStateLoss() }
    }
}
