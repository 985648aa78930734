/*
 * Runs the filter query, publishes its count once the name input has three characters, and refills
 * the option lists from that result.
 */
package app.feedback.filters

suspend fun AbsFiltersViewModel.search() {
        val activities = findActivities()
        resultCount = activities.size
        // A null name counts as 0, so "ab" zeroes resultCount while "abc" publishes
        // activities.size.
        if (nameInput?.length ?: 0 >= 3) {
            hasNameLive.value = true
            resultCountLive.value = resultCount
            activeFiltersLive.value = true
        } else {
            resultCount = 0
            hasNameLive.value = false
            updateActiveFilters()
        }
        // Заполняем доступные фильтры
        availableOrganizations = fetchOrganizations(activities)
        availableGroups = fetchGroups(activities)
        availableAddresses = fetchAddresses(activities)
        availableTerritories = fetchTerritories(activities)
    }
