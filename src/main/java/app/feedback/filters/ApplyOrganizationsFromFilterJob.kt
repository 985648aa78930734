/*
 * Selects the organizations whose ids match the given filter values, out of all fetched
 * organizations. If groupsFilled is false it only sets them, passing true. Otherwise it passes
 * false and empties addresses, groups, territories and the name filter. It then clears
 * groupsFilled and calls updateCounts once.
 */
package app.feedback.filters

import app.adapters.FilterValueData
import app.activity.util.ActivityFilter

suspend fun AbsFiltersViewModel.applyOrganizationsFromFilter(organizations: List<FilterValueData>) =
    if (!groupsFilled) {
        setSelectedOrganizations(
            ArrayList(
                ActivityFilter.filterOrganizationsByIds(
                    loadFiltersUseCase.organizationsRepository.fetchOrganizations(),
                    organizations
                )
            ), true
        )

    } else {
        setSelectedOrganizations(
            ArrayList(
                ActivityFilter.filterOrganizationsByIds(
                    loadFiltersUseCase.organizationsRepository.fetchOrganizations(),
                    organizations
                )
            ), false
        )
        setSelectedAddresses(emptyList(), false)
        setSelectedGroups(emptyList(), false)
        setSelectedTerritories(emptyList(), false)
        setNameFilter(null, false, needUpdate = false)

        groupsFilled = false
        updateCounts()
    }
