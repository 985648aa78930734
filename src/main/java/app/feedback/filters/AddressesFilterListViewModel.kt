/*
 * Builds the address filter rows: applyValues merges incoming addresses with the stored values,
 * turns each into a list row, carries over selection from the current rows, then publishes the
 * selected data and the rows.
 */
package app.feedback.filters

import androidx.lifecycle.viewModelScope
import app.adapters.FilterValueData
import app.adapters.ListItem
import com.zalvitia.mosdollet.database.models.activities.AddressEntity
import kotlinx.coroutines.launch

class AddressesFilterListViewModel:FiltersViewModelBase<AddressEntity>() {
    override fun applyValues(values: List<AddressEntity>) {

        viewModelScope.launch {
            val items = ArrayList<ListItem<FilterValueData>>()
            var valuesList = ArrayList(values)
            // If the new values are empty while stored ones exist and nothing is loading, the
            // stored values are shown instead.
            if (this@AddressesFilterListViewModel.values.isNotEmpty() && values.isEmpty() && !loading) {
                valuesList = ArrayList(this@AddressesFilterListViewModel.values)
            } else if (this@AddressesFilterListViewModel.values.size > values.size) {
                if (!loading) {
                    // Incoming values come first, so incoming [A2] and stored [A1, A2, A3]
                    // deduplicate by addressId to [A2, A1, A3].
                    valuesList.addAll(this@AddressesFilterListViewModel.values)
                    // removing duplicates keeping order
                    val seen = HashSet<Long?>()
                    val uniqueItems = ArrayList<AddressEntity>()
                    for (item in valuesList) {
                        if (seen.add(item.addressId)) {
                            uniqueItems.add(item)
                        }
                    }
                    valuesList = ArrayList(uniqueItems)
                }
            }
            valuesList.forEach { item ->
                items.add(ListItem(FilterValueData(item.addressId!!, item.addressName!!, this@AddressesFilterListViewModel.values.contains(item)), 0))
            }
            val checkedItems = listItems
            // A row's initial flag comes from the stored values, and a previous row with the same
            // id overrides it, so earlier choices survive the rebuild.
            for (item in items) {
                for (checkedItem in checkedItems) {
                    if (item.data.id == checkedItem.data.id) {
                        item.data.selected = checkedItem.data.selected
                    }
                }
            }
            val selectedItems = items.filter { it.data.selected }
                .map { it.data }
            this@AddressesFilterListViewModel.selectedItems = ArrayList(selectedItems)
            listItems = items
        }
    }
}
