/*
 * Question row wrapping a SwitcherView. Binding applies the edit flag, the question text and the
 * stored answer, and the switch listener writes each new answer back into the bound QuestionData.
 */
package app.adapters

import android.view.ViewGroup
import com.zalvitia.mosdollet.R
import app.ui.binding.LayoutQuestionViewHolderBinding

class QuestionViewHolder(parent: ViewGroup) :
    BaseViewHolder<QuestionData, LayoutQuestionViewHolderBinding>(R.layout.layout_question_view_holder, parent) {

    var isEditable = true

    init {
        // Set once; it writes into whichever QuestionData is bound when the switch changes, so
        // answers survive recycling.
        binding.switcherView.switchListener = {
            itemData.state = it
        }
    }

    override fun bindView() {
        binding.switcherView.apply {
            // isEditable is assigned by MixedItemAdapter just before bindItem, so each bind
            // reflects the adapter's current flag.
            setEditState(isEditable)
            setText(itemData.questionEntity.name)
            setState(itemData.state)
        }
    }

}
