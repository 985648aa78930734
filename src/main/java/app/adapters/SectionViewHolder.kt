/*
 * Header row that shows the bound SectionData's sectionEntity name; ItemAdapter creates it for
 * viewType 0.
 */
package app.adapters

import android.view.ViewGroup
import app.ui.binding.LayoutFeedbackSectionViewHolderBinding
import com.zalvitia.mosdollet.R

class SectionViewHolder(parent: ViewGroup): BaseViewHolder<SectionData, LayoutFeedbackSectionViewHolderBinding>(
    R.layout.layout_feedback_section_view_holder,
    parent
) {
    override fun bindView() {
        binding.sectionNameTextView.text = itemData.sectionEntity.name
    }
}
