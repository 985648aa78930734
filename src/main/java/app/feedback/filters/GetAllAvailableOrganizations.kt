/*
 * Queries activities with the organization flag off and hands them to fetchOrganizations to list
 * the reachable organizations.
 */
package app.feedback.filters

internal suspend fun AbsFiltersViewModel.getAllAvailableOrganizations() = run {
        // Exactly one selected group switches the remaining flags off as well.
        val activities = findActivitiesUseCase.findActivities(
                filtersData = buildFiltersData(hasTerritory = selectedGroups.size != 1,
                        hasOrganization = false,
                        hasAddress = selectedGroups.size != 1,
                        hasName = selectedGroups.size != 1,
                        hasGroup = selectedGroups.size != 1)
        )

        fetchOrganizations(activities)
    }
