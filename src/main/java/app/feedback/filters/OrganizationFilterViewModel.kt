package app.feedback.filters

import app.adapters.FilterValueData
import app.adapters.ListItem
import com.zalvitia.mosdollet.database.models.activities.OrganizationEntity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OrganizationFilterViewModel : FiltersViewModelBase<OrganizationEntity>(){

    override fun applyValues(values: List<OrganizationEntity>) {
        viewModelScope.launch {
            var fx=values.toList()
            // An empty incoming list outside loading falls back to the stored values, so an empty
            // refresh keeps the list.
            if (this@OrganizationFilterViewModel.values.isNotEmpty() && fx.isNullOrEmpty() &&
                !loading) {
                fx = this@OrganizationFilterViewModel.values
            } else if (this@OrganizationFilterViewModel.values.size > fx.size) {
                if (!loading) {
                    val list=fx.toMutableList()
                    list.addAll(this@OrganizationFilterViewModel.values.toList())
                    // distinctBy keeps the first entry per organizationId, so incoming entries win
                    // over stored ones in the merge.
                    fx=list.distinctBy { it.organizationId }
                }
            }

                // Throws if organizationId or organizationName is null. Items start selected when
                // the stored values contain the entity.
                val dat = fx.map { ListItem(FilterValueData(it.organizationId!!,it.organizationName!!,this@OrganizationFilterViewModel.values.contains(it)),
                    0
                ) }
                // Selection from the current listItems with the same id overrides the default, so
                // earlier toggles survive a reload.
                dat.forEach {u->
                    listItems.forEach {v->
                        if (u.data.id==v.data.id){
                            u.data.selected=v.data.selected
                        }
                    }
                }


                // Обновление выбранных элементов в адаптере
                selectedItems = (ArrayList(dat.filter { it.data.selected }.map { it.data }))

                // Обновление списка элементов в адаптере


            listItems = ArrayList(dat)
        }
    }
}
