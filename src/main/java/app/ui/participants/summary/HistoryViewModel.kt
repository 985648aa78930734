/*
 * Loads history activities from ActivityRepository, optionally within a date range, and narrows
 * them in memory by the FiltersData criteria. The result is published as list items through
 * `itemsLiveData`. `getItems` stores the filters and sets loading to true; `updateItems` publishes
 * the items and sets loading back to false.
 */
package app.ui.participants.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.activities.base.BaseViewModel
import app.activity.util.ActivityFilter
import app.adapters.HistoryItemData
import app.adapters.ListItem
import app.feedback.filters.AbsFiltersViewModel.FiltersData
import app.repository.ActivityRepository
import com.zalvitia.mosdollet.database.models.activities.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryViewModel(val activitiesRepository: ActivityRepository) : BaseViewModel() {
    private val items = MutableLiveData<List<ListItem<*>>>()
    val itemsLiveData: LiveData<List<ListItem<*>>> = items

    private val isLoading = MutableLiveData<Boolean>()
    val isLoadingLiveData: LiveData<Boolean> = isLoading

    /**
     * Holds the last filters passed to `getItems`, so `returnActivity` can reload with the same
     * criteria.
     */
    var filters: FiltersData? = null

    /**
     * A null list is treated as empty. Each criterion applies only when its `has*` check passes.
     * The criteria run in order (name, organizations, groups, territories, addresses), and each
     * one narrows the previous result.
     */
    private fun updateItems(list: List<Activity>?, filters: FiltersData?) {
        val listItems=mutableListOf<ListItem<*>>()
        var activities=list?: emptyList()
        filters?.let {
            with(ActivityFilter) {
                if (it.hasNameQuery()) {
                    activities = filterByName(activities, it.nameInput!!)
                }

                if (it.hasOrganizations()) {
                    activities= filterByOrganizations(activities, it.organizations!!)
                }

                if (it.hasGroups()) {
                    activities = filterByGroups(activities, it.groups!!)
                }

                if (it.hasTerritories()) {
                    activities = filterByTerritories(activities, it.territoryCenters!!)
                }

                if (it.hasAddresses()) {
                    activities = filterByAddresses(activities, it.addresses!!)
                }
            }

        }
        activities.forEach {
            listItems.add(ListItem(HistoryItemData(it), 0))
        }
            // Setting `value` requires the main thread; `viewModelScope` launches there by
            // default.
            items.value = listItems
            isLoading.value = false

    }



    fun getItems(filtersData: FiltersData?) {
        filters=filtersData
        isLoading.value = true
        viewModelScope.launch {
            updateItems(
                if (filtersData == null) {
                    activitiesRepository.getInHistory()
                } else filtersData.let { data ->
                    val fromDate= data.fromDate
                    val toDate=data.toDate
                    // The dated query is used only when both bounds exist. For example, a fromDate
                    // with a null toDate loads the whole history.
                    if (fromDate==null || toDate==null){
                        activitiesRepository.getInHistory()
                    }else{
                        // Only the dated query is moved to the IO dispatcher; the other
                        // `getInHistory` calls run in the launching context.
                        withContext(Dispatchers.IO) {
                            activitiesRepository.getInHistory(fromDate,toDate)
                        }
                    }
                }, filtersData )

        }


    }



}
