/*
 * Adapter for a participant list with title rows and participant rows: view type 1 creates a
 * TitleHolder, 2 a ParticipantViewHolder, and any other type throws IllegalArgumentException.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvitia.mosdollet.database.models.participants.ParticipantData

class ParticipantAdapter() : BaseItemAdapter() {

    var onTitleClick: ((Long, Long) -> Unit)? = null
    var onParticipantChecked: ((ParticipantData, Boolean) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type decides the data cast. TitleHolder needs TitleData and
        // ParticipantViewHolder needs ParticipantItemData.
        if (holder is TitleHolder) {
            holder.bindItem(items[position].data as TitleData)
        } else if (holder is ParticipantViewHolder) {
            // Callbacks are reassigned on every bind, so a recycled holder always carries this
            // adapter's current callbacks, including null ones.
            holder.onCheckChanged = onParticipantChecked
            holder.bindItem(items[position].data as ParticipantItemData)
            holder.onItemClick = onTitleClick
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> TitleHolder(parent)
            2 -> ParticipantViewHolder(parent)
            else -> throw IllegalArgumentException("Wrong view holder type")
        }
    }
}
