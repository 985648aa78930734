/*
 * Applies the territory centers picked in a value list to a HistoryFiltersViewModel. It loads all
 * territory centers, narrows them with ActivityFilter.filterTerritoriesByIds against the picked
 * values, and makes the result the territory selection; groupsFilled picks the path. execute is
 * suspend, so it runs inside a coroutine.
 */
package app.feedback.filters

import app.adapters.FilterValueData
import app.activity.util.ActivityFilter

class ApplyTcsosFromFilterCoroutine(
    private val viewModel: HistoryFiltersViewModel,
    private val filters: List<FilterValueData>,
) {

    suspend fun execute() {
        // With groupsFilled false, only the territory selection is replaced, marked as a user
        // choice, and the other filters stay as they are.
        if (!viewModel.groupsFilled) {
            viewModel.setSelectedTerritories(
                ActivityFilter.filterTerritoriesByIds(
                    viewModel.loadFiltersUseCase.territoryCentersRepository.getTerritoryCenters(),
                    filters
                ).toCollection(ArrayList()),
                byUser = true
            )
            return
        }
        val list = ActivityFilter.filterTerritoriesByIds(
            viewModel.loadFiltersUseCase.territoryCentersRepository.getTerritoryCenters(),
            filters
        )
        viewModel.setSelectedTerritories(list.toCollection(ArrayList()), byUser = false)
        // Reset the remaining selections and the name filter
        viewModel.setSelectedOrganizations(emptyList(), false)
        viewModel.setSelectedGroups(emptyList(), false)
        viewModel.setSelectedAddresses(emptyList(), false)
        // With setAvailableFilters false the name is cleared without a search, and
        // notifyOnSameValueAsBefore false skips the call entirely when the name is already null.
        viewModel.setNameFilter(null, false, false)

        // Cleared so the next call takes the territory-only branch above.
        viewModel.groupsFilled = false

        // A single notification after all setters, which were passed false.
        viewModel.updateCounts()
    }
}
