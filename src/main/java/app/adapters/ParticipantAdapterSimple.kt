/*
 * Read-only variant of the participant list: type 1 builds a TitleViewHolder, 2 a
 * ParticipantReportViewHolder, other types throw, and no click or check callbacks are wired.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ParticipantAdapterSimple() : BaseItemAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other class is left unbound without error.
        if (holder is TitleViewHolder) {
            holder.bindItem(items[position].data as TitleData)
        } else if (holder is ParticipantReportViewHolder) {
            holder.bindItem(items[position].data as ParticipantItemData)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> TitleViewHolder(parent)
            2 -> ParticipantReportViewHolder(parent)
            else -> throw IllegalArgumentException("Wrong view holder type")
        }
    }
}
