/*
 * Lists participant feedback rows that can be swiped to reveal buttons, using the daimajia swipe
 * library. Each swipe-interface method is forwarded to swipeItemManager, which tracks open rows by
 * position. onBindViewHolder fills the row, hands it the adapter's click callback and its
 * position, registers the row with the manager and applies swipeEnabled; the holder, being an
 * inner class, reports button taps through the adapter's listener.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LayoutReviewItemBinding
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.participants.ParticipantFeedBack

class ParticipantFeedbackAdapter() : BaseItemAdapter(),
    SwipeAdapterInterface, SwipeItemMangerInterface {
    var swipeItemManager: SwipeItemRecyclerMangerImpl = SwipeItemRecyclerMangerImpl(this)
    var listener: SwipeListener? = null
    /**
     * Read at each bind, so a change reaches a row only when that row is bound again.
     */
    var swipeEnabled: Boolean = true
    var onItemClick: ((ParticipantFeedBack) -> Unit)? = null

    interface SwipeListener {
        fun onOpen(position: Int)
        fun onClose(position: Int)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FeedbackViewHolder).apply {
            // Every item must carry FeedbackData, or the cast throws.
            bindItem(items[position].data as FeedbackData)
            itemClickListener = onItemClick
            // The edit and delete buttons report this stored position, taken at the last bind.
            currentPosition = position

            //swipeLayout bind
            swipeItemManager.bindView(itemView, position)
            binding.swipeLayout.setSwipeEnabled(swipeEnabled)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FeedbackViewHolder(parent)

    /**
     * Every row uses the same id for its swipe layout, whatever the position.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int = R.id.swipe_layout

    override fun openItem(position: Int) = swipeItemManager.openItem(position)

    override fun closeItem(position: Int) = swipeItemManager.closeItem(position)

    override fun closeAllExcept(layout: SwipeLayout?) = swipeItemManager.closeAllExcept(layout)

    override fun closeAllItems() = swipeItemManager.closeAllItems()

    override fun getOpenItems(): List<Int> = swipeItemManager.openItems

    override fun getOpenLayouts(): List<SwipeLayout> = swipeItemManager.openLayouts

    override fun removeShownLayouts(layout: SwipeLayout?) = swipeItemManager.removeShownLayouts(layout)

    override fun isOpen(position: Int): Boolean = swipeItemManager.isOpen(position)

    override fun getMode(): Attributes.Mode = swipeItemManager.mode

    override fun setMode(mode: Attributes.Mode) {
        swipeItemManager.mode = mode
    }


    inner class FeedbackViewHolder(parent: ViewGroup) :
        BaseViewHolder<FeedbackData, LayoutReviewItemBinding>(
            R.layout.layout_review_item, parent) {

        var itemClickListener: ((ParticipantFeedBack) -> Unit)? = null
        var currentPosition: Int? = null

        init {
            binding.apply {
                itemLayout.setOnClickListener {
                    itemClickListener?.invoke(itemData.feedback)
                }
                editButton.setOnClickListener {
                    // The edit button reports the position through onClose and the delete button
                    // through onOpen; before the first bind currentPosition is null and taps do
                    // nothing.
                    currentPosition?.let {
                        listener?.onClose(it)
                    }
                }
                deleteButton.setOnClickListener {
                    currentPosition?.let {
                        listener?.onOpen(it)
                    }
                }

                // LayDown keeps containerLayout fixed underneath while the surface slides, and a
                // drag from the right edge reveals it.
                swipeLayout.showMode = SwipeLayout.ShowMode.LayDown
                swipeLayout.addDrag(SwipeLayout.DragEdge.Right, containerLayout)

            }
        }

        override fun bindView() {
            binding.apply {
                nameTextView.text = itemData.name
                // A null assessmentInventory shows zero stars.
                ratingBar.rating = itemData.feedback.assessmentInventory?.toFloat() ?: 0f
                reviewDateTextView.text = itemContext.getString(R.string.participant_review_time,
                        itemData.feedback.commentDate, itemData.feedback.commentTime)

                var comment = itemData.feedback.userComment?.trim()?.toString() ?: ""
                // Comments over 100 characters keep their first 100 and get "...": a 150-character
                // comment shows as 103 characters.
                if (comment.length > 100) {
                    comment = "${comment.substring(0, 100)}..."
                }
                reviewTextView.text = comment

                // Visibility tests the untrimmed comment, so one made only of spaces keeps the
                // view shown with empty text.
                reviewTextView.visibility = if (itemData.feedback.userComment.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }
}
