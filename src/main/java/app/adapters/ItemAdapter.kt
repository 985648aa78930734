package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemAdapter: BaseItemAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Holder types not listed here are left unbound.
        when (holder) {
            is SectionViewHolder -> holder.bindItem(items[position].data as SectionData)
            is HistoryQuestionViewHolder -> holder.bindItem(items[position].data as QuestionData)
            is CommentViewHolder -> holder.apply {
                // Comment rows are shown read-only in this list.
                enabled = false
            }.bindItem(items[position].data as CommentData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 0 is a section, 1 a question and 2 a comment; any other value throws.
        return when (viewType) {
            0 -> SectionViewHolder(parent)
            1 -> HistoryQuestionViewHolder(parent)
            2 -> CommentViewHolder(parent)
            else -> throw IllegalArgumentException("Wrong view holder type")
        }
    }
}
