/*
 * Adapter that shows one row per activity and passes taps back through onActivityClick. Each bind
 * fills an ActivityViewHolder from ActivityItemData and hands it the current callback.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvitia.mosdollet.database.models.activities.Activity

class ActivityAdapter : BaseItemAdapter() {

    var onActivityClick: ((activity: Activity) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ActivityViewHolder).apply {
            // Every entry in items must carry ActivityItemData, or the cast throws.
            bindItem(items[position].data as ActivityItemData)
            // The callback is copied on every bind. A recycled holder therefore reports to the
            // adapter's current callback, but holders already on screen keep the old one until
            // they are rebound.
            onActivityClick = this@ActivityAdapter.onActivityClick
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ActivityViewHolder(parent)
    }

}
