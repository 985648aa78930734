/*
 * Editable participant row: shows name, status background and document and barcode icons, and
 * mirrors attendance in a checkbox. Row taps report ids through onItemClick; presses on the
 * checkbox report the requested new state through onCheckChanged.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.activity.util.documentsVisibility
import app.activity.util.getFullName
import app.activity.util.setBoldIfBySkm
import app.activity.util.setStatusBackground
import app.ui.binding.LayoutParticipantViewHolderBinding
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.participants.ParticipantData

class ParticipantViewHolder(parent: ViewGroup): BaseViewHolder<ParticipantItemData, LayoutParticipantViewHolderBinding>(
    R.layout.layout_participant_view_holder,
    parent
) {

    var onItemClick: ((activityId: Long, participantId: Long) -> Unit)? = null
    var onCheckChanged: ((participantData: ParticipantData, check: Boolean) -> Unit)? = null

    /**
     * itemData is read at click time, so the ids belong to the item bound last.
     */
    init {
        binding.root.setOnClickListener {
            itemData.participantData.apply {
                onItemClick?.invoke(activityId, participantId)
            }
        }
    }

    /**
     * The touch listener never calls performClick, which this lint warning flags.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun bindView() {
        val item = itemData.participantData
        setStatusBackground(itemView, item)
        binding.apply {
            initialsTextView.text = item.getFullName()
            initialsTextView.setBoldIfBySkm(item)
            val visibility = item.documentsVisibility()
            documentIcon.visibility = visibility
            // Removing the old listener first keeps the isChecked assignment below from firing a
            // listener left over from a previously bound item.
            checkbox.setOnCheckedChangeListener(null)
            // Checked when visited or manually added; for example, visited false with
            // manuallyAdded true gives a checked box.
            checkbox.isChecked = item.visited || item.participant?.manuallyAdded == true
            // Red only when manuallyAdded and bySkm are both exactly false; a null participant or
            // a null bySkm counts as not false and gives the immutable drawable.
            if (item.participant?.manuallyAdded != false || item.bySkm != false)
                checkbox.setButtonDrawable(R.drawable.app_checkbox_immutable)
            else
                checkbox.setButtonDrawable(R.drawable.app_checkbox_red)
            // ACTION_DOWN is consumed, so the checkbox's own press handling does not start; the
            // callback receives the negation of isChecked, and this code never flips isChecked
            // itself.
            checkbox.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        onCheckChanged?.invoke(item, !checkbox.isChecked)
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            // Only an exact true shows the barcode; false and null both hide it.
            barcodeIcon.visibility = if (item.bySkm == true) View.VISIBLE else View.INVISIBLE
        }
    }
}
