/*
 * Narrows a list of Activity rows with the ActivityFilter checks chosen in a FiltersData. It then
 * publishes the survivors through activities for a list screen to observe, each wrapped as a
 * ListItem of ActivityItemData. filterActivities gets its rows from the caller and reads none of
 * the repositories, sessionExpired or status, which other code uses. Each call replaces the whole
 * published list, so the latest call wins.
 */
package app.activities.viewmodels

import androidx.lifecycle.MutableLiveData
import app.activities.base.BaseViewModel
import app.activity.util.ActivityFilter
import app.adapters.ActivityItemData
import app.adapters.ListItem
import app.feedback.filters.AbsFiltersViewModel
import app.repository.ActivityRepository
import app.repository.FeedbackRepository
import app.repository.UserRepository
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.network.api.Status

class ActivitiesListViewModel(
    val activitiesRepository: ActivityRepository,
    val feedbackRepository: FeedbackRepository,
    val userRepository: UserRepository
): BaseViewModel() {

    val activities = MutableLiveData<List<ListItem<*>>>()

    val sessionExpired = MutableLiveData<Boolean>()

    /**
     * Stays SUCCESS until ResourceStatusHandler records a status.
     */
    var status: Status = Status.SUCCESS

    fun filterActivities(activities: List<Activity>?, filterData: AbsFiltersViewModel.FiltersData) {

        // Filters apply in sequence, each narrowing the last result. A null list counts as empty,
        // and an empty result still publishes an empty list.
        var adapterData = mutableListOf<ListItem<*>>()

        var data = activities ?: listOf()

        // with makes ActivityFilter the receiver, so the has- and filterBy- calls below go to it.
        // A has-check that returns false leaves data as it was.
        with(ActivityFilter) {

            if(hasNameQuery(filterData)) {

                // Each !! relies on the matching has-check; a null field here throws
                // NullPointerException.
                data = filterByName(data, filterData.nameInput!!)

            }
            if(hasOrganizations(filterData)) {

                data = filterByOrganizations(data, filterData.organizations!!)

            }
            if(hasGroups(filterData)) {

                data = filterByGroups(data, filterData.groups!!)

            }
            if(hasTerritories(filterData)) {

                data = filterByTerritories(data, filterData.territoryCenters!!)

            }
            if(hasAddresses(filterData)) {

                data = filterByAddresses(data, filterData.addresses!!)

            }

        }

        // Items keep the order of the filtered list, and each gets the same second ListItem
        // argument, 0. For example, two activities left after filtering give two items in that
        // order.
        data.forEach {

            adapterData.add(
                ListItem(
                    ActivityItemData(it),
                    0
                )
            )

        }

        // Setting value directly must happen on the main thread.
        this.activities.value = adapterData

    }

}
