/*
 * Pin-pad digit key: it shows its number and reports it to onNumberClick, which PinPadAdapter
 * assigns on every bind.
 */
package app.adapters

import android.view.ViewGroup
import com.zalvitia.mosdollet.R
import app.ui.binding.LayoutPinNumberViewHolderBinding

class PinNumberViewHolder(parent: ViewGroup)
    : BaseViewHolder<PinNumberData, LayoutPinNumberViewHolderBinding>(R.layout.layout_pin_number_view_holder, parent) {

    var onNumberClick: ((Int) -> Unit)? = null

    /**
     * Installed once, this listener reads itemData at tap time, so it reports the digit currently
     * bound to this recycled holder.
     */
    init {
        binding.pinNumberTextView.setOnClickListener {
            onNumberClick?.invoke(itemData.number)
        }
    }

    override fun bindView() {
        binding.pinNumberTextView.text = itemData.number.toString()
    }

}
