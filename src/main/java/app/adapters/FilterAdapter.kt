/*
 * Shows a list of filter values through FilterValueViewHolder and keeps each row's selection on
 * its FilterValueData rather than in the view. Clearing and reading the selection therefore work
 * over items without touching views. Every item's data must be a FilterValueData, or the casts
 * throw ClassCastException.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class FilterAdapter: BaseItemAdapter() {

    var onSelectionChanged: ((Long, Boolean) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterValueViewHolder).apply {
            // Reassigned on every bind so a recycled holder reports to the current callback.
            onCheckChanged = onSelectionChanged
            bindItem(items[position].data as FilterValueData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterValueViewHolder(parent)
    }

    fun clearSelection() {
        items.forEach {
            (it.data as FilterValueData).selected = false
        }
        // Every row may have changed, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    fun getSelectedItems(): List<FilterValueData> {
        return items.filter { (it.data as FilterValueData).selected }.map { it.data as FilterValueData }
    }
}
