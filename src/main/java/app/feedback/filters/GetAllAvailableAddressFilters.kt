/*
 * Queries activities with the address flag off and hands them to fetchAddresses to list the
 * reachable addresses.
 */
package app.feedback.filters

internal suspend fun AbsFiltersViewModel.getAllAvailableAddressFilters() = run {
        // With exactly one selected group, every other flag is false too.
        val activities = findActivitiesUseCase.findActivities(
                filtersData = buildFiltersData(hasTerritory = selectedGroups.size != 1,
                        hasOrganization = selectedGroups.size != 1,
                        hasAddress = false,
                        hasName = selectedGroups.size != 1,
                        hasGroup = selectedGroups.size != 1)
        )

        fetchAddresses(activities)
    }
