/*
 * Shows one answered question in a history list: the question's name and a yes or no label for the
 * recorded switch state, filled from itemData when bindView runs.
 */
package app.adapters

import android.view.ViewGroup
import app.ui.binding.LayoutHistoryQuestionViewHolderBinding
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.ui.views.SwitcherView

class HistoryQuestionViewHolder(parent: ViewGroup): BaseViewHolder<QuestionData, LayoutHistoryQuestionViewHolderBinding>(
    R.layout.layout_history_question_view_holder,
    parent
) {
    override fun bindView() {
        // Read once, so both views are filled from the same item.
        val item = itemData
        binding.titleTextView.text = item.questionEntity.name
        // Only OFF reads as no; every other switch state shows yes.
        binding.stateText.setText(if (item.state == SwitcherView.SwitchState.OFF)
            R.string.switcher_view_no else R.string.switcher_view_yes)
    }
}
