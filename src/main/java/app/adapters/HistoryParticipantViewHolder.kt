/*
 * Participant row for history screens: shows the full name, a status background, bold text via
 * setBoldIfBySkm, document and barcode icons and a visited mark. A tap anywhere on the row reports
 * the participant's activity and participant ids through onItemClick.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import app.activity.util.documentsVisibility
import app.activity.util.getFullName
import app.activity.util.setBoldIfBySkm
import app.activity.util.setStatusBackground
import app.activity.util.skmVisibility
import app.ui.binding.LayoutHistoryParticipantViewHolderBinding
import com.zalvitia.mosdollet.R

class HistoryParticipantViewHolder(parent: ViewGroup): BaseViewHolder<ParticipantItemData, LayoutHistoryParticipantViewHolderBinding>(
    R.layout.layout_history_participant_view_holder,
    parent
) {
    var onItemClick: ((activityId: Long, participantId: Long) -> Unit)? = null

    /**
     * Set once per holder; itemData is read when the click happens, so the ids come from whichever
     * item was bound last.
     */
    init {
        binding.root.setOnClickListener {
            itemData.participantData.apply {
                onItemClick?.invoke(activityId, participantId)
            }
        }
    }

    override fun bindView() {
        val item = itemData.participantData
        setStatusBackground(itemView, item)
        binding.apply {
            initialsTextView.text = item.getFullName()
            initialsTextView.setBoldIfBySkm(item)
            documentIcon.visibility = item.documentsVisibility()
            barcodeIcon.visibility = item.skmVisibility()
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether visited
            // or not.
            visitedImage.visibility = if (item.visited) View.VISIBLE else View.INVISIBLE
        }
    }
}
