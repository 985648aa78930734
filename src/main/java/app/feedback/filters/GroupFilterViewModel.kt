/*
 * Builds the selectable list for the group filter from a fresh batch of group entities.
 * applyValues runs on viewModelScope and reads the base class's values, loading and listItems,
 * then writes selectedItems and listItems. The batch is first reconciled with the held values,
 * then turned into items. Items already on screen then pass on their selected flag, so a selection
 * survives a reload.
 */
package app.feedback.filters

import androidx.lifecycle.viewModelScope
import app.adapters.FilterValueData
import app.adapters.ListItem
import com.zalvitia.mosdollet.database.models.activities.GroupEntity
import kotlinx.coroutines.launch

class GroupFilterViewModel : FiltersViewModelBase<GroupEntity>() {

    override fun applyValues(values: List<GroupEntity>) {
        viewModelScope.launch {
            // A mutable copy, so the merge below can add to it without touching the caller's list.
            var valuesList = ArrayList(values)

            // When the new list is empty but values are already set and nothing is loading, the
            // current values are shown instead of clearing the list.
            if (this@GroupFilterViewModel.values.isNotEmpty() &&
                values.isEmpty() &&
                !loading
            ) {
                valuesList = ArrayList(this@GroupFilterViewModel.values)
            } else if (this@GroupFilterViewModel.values.size > values.size) {
                // If fewer new values arrive than are held, merge both. distinctBy keeps the first
                // entry per groupId, so new entities win over held duplicates.
                if (!loading) {
                    // Example: held A, B, C and new list B' give B', A, B, C, and distinctBy on
                    // groupId then keeps B', A, C. While loading is true, a shorter list is used
                    // as it is.
                    valuesList.addAll(this@GroupFilterViewModel.values)
                    valuesList = valuesList.distinctBy { it.groupId }.toCollection(ArrayList())
                }
            }

            // groupId and groupName must be non-null; !! throws otherwise. An item starts selected
            // when the held values contain an equal entity.
            val listItems = valuesList.map {
                ListItem(
                    FilterValueData(
                        it.groupId!!,
                        it.groupName!!,
                        this@GroupFilterViewModel.values.contains(it)
                    ),
                    0
                )
            }

            // Keep the selection state of items that are already shown
            for (listItem in listItems) {
                // Nested scan, so the cost grows with the product of both list sizes. When ids
                // repeat, the last matching current item decides the flag.
                for (currentItem in this@GroupFilterViewModel.listItems) {
                    if (listItem.data.id == currentItem.data.id
                    ) {
                        listItem.data.selected =
                            currentItem.data.selected
                    }
                }
            }

            // Selected items are derived after the copy so they match exactly what setListItems
            // shows.
            selectedItems = (
                listItems.filter { it.data.selected }
                    .map { it.data }
                    .toCollection(ArrayList())
            )
            // Assigned last, after selectedItems, as a fresh copy of the mapped list.
            this@GroupFilterViewModel.listItems = ArrayList(listItems)
        }
    }
}
