/*
 * Title row: count goes to setText(Int), so it must be a string resource id, while ratio is shown
 * as plain counter text.
 */
package app.adapters

import android.view.ViewGroup
import app.ui.binding.LayoutTitleViewHolderBinding
import com.zalvitia.mosdollet.R

class TitleHolder(parent: ViewGroup): BaseViewHolder<TitleData, LayoutTitleViewHolderBinding>(
    R.layout.layout_title_view_holder,
    parent
) {
    override fun bindView() {
        binding.titleTextView.setText(itemData.count)
        binding.counterTextView.text = itemData.ratio
    }
}
