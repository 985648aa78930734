/*
 * Editable comment row that writes each keystroke back into its CommentData and shows a length
 * counter. The holder is its own TextWatcher. Binding detaches the watcher, loads the stored text,
 * then reattaches it, so only user edits flow back into the data.
 */
package app.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import com.zalvitia.mosdollet.R
import app.ui.binding.LayoutFeedbakCommentViewHolderBinding

class CommentViewHolder(parent: ViewGroup) :
    BaseViewHolder<CommentData, LayoutFeedbakCommentViewHolderBinding>(R.layout.layout_feedbak_comment_view_holder, parent),
    TextWatcher {

    /**
     * MixedItemAdapter sets this before each bind; it takes effect on the edit field in bindView.
     */
    var enabled = true

    override fun bindView() {
        binding.commentEditText.apply {
            // Removing before adding keeps exactly one copy of this watcher on the field. Without
            // it, each rebind would stack another listener, and setText would also echo back
            // through onTextChanged.
            removeTextChangedListener(this@CommentViewHolder)
            setText(itemData.text)
            addTextChangedListener(this@CommentViewHolder)
            isEnabled = enabled
        }
        updateCounter()
    }

    /**
     * Shows the current text length; null text counts as 0.
     */
    fun updateCounter() {
        binding.counterTextView.text = itemContext.getString(
            R.string.activity_feedback_counter_text,
            binding.commentEditText.text?.length ?: 0
        )
    }

    override fun afterTextChanged(editable: Editable?) {
        return
    }

    override fun beforeTextChanged(argument: CharSequence?, position: Int, count: Int, after: Int) {
        return
    }

    /**
     * Each change is copied into itemData, so the typed text outlives view recycling and can be
     * read from the adapter's data.
     */
    override fun onTextChanged(argument: CharSequence?, position: Int, before: Int, count: Int) {
        itemData.text = argument?.toString()
        updateCounter()
    }

}
