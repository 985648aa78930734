/*
 * Base for the list adapters here: it owns the ListItem list, and takes the item count and each
 * row's view type straight from it. Subclasses create and bind the holders.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<ListItem<*>> = arrayListOf()
        set(value) {
            // Only assigning a new list redraws the rows, and it redraws all of them; a change
            // made inside the existing list sends no notification.
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewHolderType

}
