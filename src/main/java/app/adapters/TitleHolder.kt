package app.adapters

import android.view.ViewGroup
import app.ui.binding.SummaryBinding
import com.zalvitia.mosdollet.R

class TitleHolder(parent: ViewGroup): BaseViewHolder<TitleData, SummaryBinding>(
    R.layout.layout_title_view_holder,
    parent
) {
    override fun bindView() {
        // The Int overload of setText looks count up as a string resource.
        binding.secondText.setText(itemData.count)
        binding.counterTextView.text = itemData.ratio
    }
}
