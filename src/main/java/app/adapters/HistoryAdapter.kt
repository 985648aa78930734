/*
 * Lists activity history rows, building an ActivityHistoryViewHolder whatever the viewType and
 * binding each item's data as HistoryItemData. The adapter's two click callbacks are copied into
 * the holder on every bind, so changes made later reach recycled rows.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvitia.mosdollet.database.models.activities.Activity

class HistoryAdapter: BaseItemAdapter() {

    var onActivityClick: ((Activity) -> Unit)? = null
    var onActivityIdClick: ((Long) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ActivityHistoryViewHolder)?.let {
            it.apply {
                onActivityClick = this@HistoryAdapter.onActivityClick
                onActivityIdClick = this@HistoryAdapter.onActivityIdClick
            }.bindItem(items[position].data as HistoryItemData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return  ActivityHistoryViewHolder(parent)
    }
}
