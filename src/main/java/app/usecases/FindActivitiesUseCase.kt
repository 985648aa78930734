/*
 * Loads activities from the repository and narrows them by the user's filter selections. Both
 * methods choose a query by date: a range query when both bounds are set, otherwise a fallback
 * (today's activities, or the whole history). They then apply the name, organization, territory,
 * group and address filters in that order, each only when ActivityFilter reports that criterion as
 * present. Each filter takes the previous step's output, so the criteria are chained.
 */
package app.usecases

import app.activity.util.ActivityFilter
import app.feedback.filters.AbsFiltersViewModel.FiltersData
import app.repository.ActivityRepository
import com.zalvitia.mosdollet.database.models.activities.Activity
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FindActivitiesUseCase(
    private val activitiesRepository: ActivityRepository
) {
    suspend fun findActivities(filtersData: FiltersData) : List<Activity> {
        val fromDate = filtersData.fromDate
        val toDate = filtersData.toDate

        // A range is used only when both bounds are non-null. For example, fromDate set and toDate
        // null falls through to today's activities, and the single bound is ignored.
        var activities = if (fromDate != null && toDate != null) {
            // The repository read runs on the IO dispatcher, so callers may invoke this from the
            // main thread.
            withContext(Dispatchers.IO) {
                activitiesRepository.getActivitiesInRange(fromDate, toDate)
            }
        } else {
            val now = Date()
            withContext(Dispatchers.IO) {
                activitiesRepository.getActivitiesForDate(now)
            }
        }

        val nameInput = filtersData.nameInput
        // The `!!` on nameInput relies on hasNameQuery returning true only when nameInput is
        // non-null; the later `!!` lines rely on their checks in the same way.
        if (ActivityFilter.hasNameQuery(filtersData)) {
            activities = ActivityFilter.filterByName(activities, nameInput!!)
        }

        if (ActivityFilter.hasOrganizations(filtersData)) {
            val organizations = filtersData.organizations!!
            activities = ActivityFilter.filterByOrganizations(activities, organizations)
        }

        if (ActivityFilter.hasTerritories(filtersData)) {
            val territoryCenters = filtersData.territoryCenters!!
            activities = ActivityFilter.filterByTerritories(activities, territoryCenters)
        }

        if (ActivityFilter.hasGroups(filtersData)) {
            val groups = filtersData.groups!!
            activities = ActivityFilter.filterByGroups(activities, groups)
        }

        if (ActivityFilter.hasAddresses(filtersData)) {
            val addresses = filtersData.addresses!!
            activities = ActivityFilter.filterByAddresses(activities, addresses)
        }

        return activities
    }

    suspend fun findActivitiesInHistory(filtersData: FiltersData) : List<Activity> {
        val fromDate = filtersData.fromDate
        val toDate = filtersData.toDate

        // The same both-bounds rule applies here, but the fallback is the full history with no
        // date limit rather than today's date.
        var activities = if (fromDate != null && toDate != null) {
            withContext(Dispatchers.IO) {
                activitiesRepository.getInHistoryInRange(fromDate, toDate)
            }
        } else {
            activitiesRepository.getInHistory()
        }

        val nameInput = filtersData.nameInput
        if (ActivityFilter.hasNameQuery(filtersData)) {
            activities = ActivityFilter.filterByName(activities, nameInput!!)
        }

        if (ActivityFilter.hasOrganizations(filtersData)) {
            val organizations = filtersData.organizations!!
            activities = ActivityFilter.filterByOrganizations(activities, organizations)
        }

        if (ActivityFilter.hasTerritories(filtersData)) {
            val territoryCenters = filtersData.territoryCenters!!
            activities = ActivityFilter.filterByTerritories(activities, territoryCenters)
        }

        if (ActivityFilter.hasGroups(filtersData)) {
            val groups = filtersData.groups!!
            activities = ActivityFilter.filterByGroups(activities, groups)
        }

        if (ActivityFilter.hasAddresses(filtersData)) {
            val addresses = filtersData.addresses!!
            activities = ActivityFilter.filterByAddresses(activities, addresses)
        }

        // The list has passed every active filter and may be empty.
        return activities
    }
}
