/*
 * Rebuilds the organization filter list in viewModelScope. When not loading, the stored `values`
 * fill in for an empty incoming list or are merged into a shorter one. Selection state is then
 * copied from the current `listItems`. Finally `selectedItems` and `listItems` are replaced.
 */
package app.feedback.filters

import app.adapters.FilterValueData
import app.adapters.ListItem
import com.zalvitia.mosdollet.database.models.activities.OrganizationEntity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OrganizationFilterViewModel : FiltersViewModelBase<OrganizationEntity>(){

    override fun applyValues(values: List<OrganizationEntity>) {
        viewModelScope.launch {
            var valuesList=values.toList()
            // The stored values are used only when they are non-empty, the incoming list is empty
            // and no load is running.
            if (this@OrganizationFilterViewModel.values.isNotEmpty() && valuesList.isNullOrEmpty() &&
                !loading) {
                valuesList = this@OrganizationFilterViewModel.values
            } else if (this@OrganizationFilterViewModel.values.size > valuesList.size) {
                if (!loading) {
                    val list=valuesList.toMutableList()
                    list.addAll(this@OrganizationFilterViewModel.values.toList())
                    // `distinctBy` keeps the first entry for each organizationId, so incoming
                    // entries win. For example, incoming [A1] and stored [A1', B] give [A1, B].
                    valuesList=list.distinctBy { it.organizationId }
                }
            }

                // The initial selection is true when the entity is found in the stored values by
                // equality. The `!!` operators throw if the id or name is null.
                val items = valuesList.map { ListItem(FilterValueData(it.organizationId!!,it.organizationName!!,this@OrganizationFilterViewModel.values.contains(it)),
                    0
                ) }
                // Selection from the existing items with the same id overrides the initial flag,
                // so a refresh keeps the user's choices.
                items.forEach {item->
                    listItems.forEach {currentItem->
                        if (item.data.id==currentItem.data.id){
                            item.data.selected=currentItem.data.selected
                        }
                    }
                }


                // Обновление выбранных элементов в адаптере
                selectedItems = (ArrayList(items.filter { it.data.selected }.map { it.data }))

                // Обновление списка элементов в адаптере


            listItems = ArrayList(items)
        }
    }
}
