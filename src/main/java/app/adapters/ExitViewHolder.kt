/*
 * Pin-pad cell with fixed content; a tap on its text forwards to onExitClick, which PinPadAdapter
 * assigns on bind.
 */
package app.adapters

import android.view.ViewGroup
import com.zalvitia.mosdollet.R
import app.ui.binding.LayoutExitViewHolderBinding

class ExitViewHolder(parent: ViewGroup)
    : BaseViewHolder<BaseListData, LayoutExitViewHolderBinding>(R.layout.layout_exit_view_holder, parent) {

    var onExitClick: (() -> Unit)? = null

    init {
        binding.textView.setOnClickListener {
            onExitClick?.invoke()
        }
    }

    /**
     * The row's content comes entirely from the layout, so there is no data to show.
     */
    override fun bindView() {
        return
    }

}
