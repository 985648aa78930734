/*
 * Stores the filter values on the view model, then selects the repository groups whose ids match
 * them, passing byUser through and always requesting a notification.
 */
package app.feedback.filters

import app.adapters.FilterValueData
import app.activity.util.ActivityFilter

class ApplyGroupsFromFilterCoroutine(
    private val viewModel: HistoryFiltersViewModel,
    private val filters: List<FilterValueData>,
    private val byUser: Boolean
) {

    suspend fun execute() {
        viewModel.values = filters
        viewModel.setSelectedGroups(
            ActivityFilter.filterGroupsByIds(
                viewModel.loadFiltersUseCase.groupsRepository.getGroups(),
                filters
            ),
            byUser = byUser,
            notify = true
        )
    }
}
