/*
 * Applies an organization filter by matching the repository's organizations against the given
 * filter values. When groupsFilled is set, the matched organizations replace all other selections
 * and the name filter, groupsFilled is cleared and counts are recomputed; otherwise only the
 * organization selection changes.
 */
package app.feedback.filters

import app.adapters.FilterValueData
import app.activity.util.ActivityFilter

class ApplyOrganizationsFromFilterCoroutine(
    private val viewModel: HistoryFiltersViewModel,
    private val filters: List<FilterValueData>,
) {

    suspend fun execute() {
        // Without groupsFilled, other selections stay untouched and the change is reported as made
        // by the user.
        if (!viewModel.groupsFilled) {
            viewModel.setSelectedOrganizations(
                ActivityFilter.filterOrganizationsByIds(
                    viewModel.loadFiltersUseCase.organizationsRepository.getOrganizations(),
                    filters
                ).toCollection(ArrayList()),
                byUser = true
            )
            return
        }
        val list = ActivityFilter.filterOrganizationsByIds(
            viewModel.loadFiltersUseCase.organizationsRepository.getOrganizations(),
            filters
        )
        viewModel.setSelectedOrganizations(list.toCollection(ArrayList()), byUser = false)
        // Reset the remaining selections and the name filter
        viewModel.setSelectedAddresses(emptyList(), false)
        viewModel.setSelectedGroups(emptyList(), false)
        viewModel.setSelectedTerritories(emptyList(), false)
        viewModel.setNameFilter(null, false, false)

        // Cleared so the next run takes the organization-only path above.
        viewModel.groupsFilled = false

        viewModel.updateCounts()
    }
}
