/*
 * Shows a mixed list of title rows and participant rows from the items held by BaseItemAdapter.
 * The view type picks the holder, and each item's data is cast to the type that holder binds.
 * Clicks on participant rows go out through onItemClick with an activity ID and a participant ID.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class HistoryParticipantAdapter: BaseItemAdapter() {

    var onItemClick: ((activityId: Long, participantId: Long) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left unbound, and a cast throws if an item's data does not
        // match its row's holder.
        when (holder) {
            is TitleHolder -> holder.bindItem(items[position].data as TitleData)
            is HistoryParticipantViewHolder -> {
                // Assigned before binding so a recycled holder uses this adapter's current
                // callback.
                holder.onItemClick = onItemClick
                holder.bindItem(items[position].data as ParticipantItemData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 1 is the title row and 2 a participant row; 0 or any other value throws.
        return when (viewType) {
            1 -> TitleHolder(parent)
            2 -> HistoryParticipantViewHolder(parent)
            else -> throw IllegalArgumentException("Wrong view holder type")
        }
    }
}
