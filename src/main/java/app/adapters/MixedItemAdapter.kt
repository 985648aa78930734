/*
 * Adapter for feedback forms that mixes section, question and comment rows according to each
 * ListItem's view type. The editable flag is pushed into question and comment holders on every
 * bind, so one switch makes the whole form read-only.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MixedItemAdapter : BaseItemAdapter() {

    /**
     * The flag applies only when rows are bound. Assigning a new items list redraws every row and
     * applies the change.
     */
    var editable = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound. Each item's data must match its holder, or
        // the cast throws.
        if (holder is SectionViewHolder) {
            (holder).bindItem(items[position].data as SectionData)
        } else if (holder is QuestionViewHolder) {
            holder.isEditable = editable
            (holder).bindItem(items[position].data as QuestionData)
        } else if (holder is CommentViewHolder) {
            holder.enabled = editable
            (holder).bindItem(items[position].data as CommentData)
        }
    }

    /**
     * View types: 0 section, 1 question, 2 comment. A ListItem with any other viewHolderType makes
     * creation throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> SectionViewHolder(parent)
            1 -> QuestionViewHolder(parent)
            2 -> CommentViewHolder(parent)
            else -> throw IllegalArgumentException("Wrong view holder type")
        }
    }

}
