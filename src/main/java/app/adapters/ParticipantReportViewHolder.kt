/*
 * Read-only participant row for reports, binding the same fields as HistoryParticipantViewHolder:
 * full name, status background, bold styling via setBoldIfBySkm, document and barcode icon
 * visibility and a visited mark. It sets no click listener.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import app.activity.util.documentsVisibility
import app.activity.util.getFullName
import app.activity.util.setBoldIfBySkm
import app.activity.util.setStatusBackground
import app.activity.util.skmVisibility
import app.ui.binding.LayoutParticipantReportViewHolderBinding
import com.zalvitia.mosdollet.R

/**
 * Open so subclasses can override bindView or add behaviour.
 */
open class ParticipantReportViewHolder(parent: ViewGroup): BaseViewHolder<ParticipantItemData, LayoutParticipantReportViewHolderBinding>(
    R.layout.layout_participant_report_view_holder,
    parent
) {

    override fun bindView() {
        val item = itemData.participantData
        setStatusBackground(itemView, item)
        binding.apply {
            initialsTextView.text = item.getFullName()
            initialsTextView.setBoldIfBySkm(item)
            documentIcon.visibility = item.documentsVisibility()
            barcodeIcon.visibility = item.skmVisibility()
            // INVISIBLE keeps the mark's space reserved when the participant has not visited.
            visitedImage.visibility = if (item.visited) View.VISIBLE else View.INVISIBLE
        }
    }
}
