/*
 * Queries activities with the territory flag off and hands them to fetchTerritories to list the
 * reachable territory centers.
 */
package app.feedback.filters

internal suspend fun AbsFiltersViewModel.getAllAvailableTerritoryCenters() = run {
        // The remaining flags are false only when exactly one group is selected.
        val activities = findActivitiesUseCase.findActivities(
                filtersData = buildFiltersData(hasTerritory = false,
                        hasOrganization = selectedGroups.size != 1,
                        hasAddress = selectedGroups.size != 1,
                        hasName = selectedGroups.size != 1,
                        hasGroup = selectedGroups.size != 1)
        )

        fetchTerritories(activities)

    }
