/*
 * A row holding one image whose tap calls onBackspaceClick, if set; it shows no item data, so
 * bindView does nothing and the row looks the same at every position.
 */
package app.adapters

import android.view.ViewGroup
import app.ui.binding.LayoutBackspaceViewHolderBinding
import com.zalvitia.mosdollet.R

class BackspaceViewHolder(parent: ViewGroup) :
    BaseViewHolder<BaseListData, LayoutBackspaceViewHolderBinding>
        (R.layout.layout_backspace_view_holder, parent) {

    var onBackspaceClick: (() -> Unit)? = null

    init {
        binding.apply {
            imageView.setOnClickListener {
                onBackspaceClick?.invoke()
            }
        }
    }

    override fun bindView() = Unit


}
