/*
 * Queries activities with the group flag off and hands them to fetchGroups to list the reachable
 * groups.
 */
package app.feedback.filters

internal suspend fun AbsFiltersViewModel.getAllAvailableGroupsFilters() = run {
        // Every other flag also turns false when exactly one group is selected.
        val activities = findActivitiesUseCase.findActivities(
                filtersData = buildFiltersData(hasTerritory = selectedGroups.size != 1,
                        hasOrganization = selectedGroups.size != 1,
                        hasAddress = selectedGroups.size != 1,
                        hasName = selectedGroups.size != 1,
                        hasGroup = false)
        )

        fetchGroups(activities)
    }
