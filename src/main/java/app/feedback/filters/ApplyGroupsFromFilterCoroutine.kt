package app.feedback.filters

import app.activity.util.ActivityFilter

class ApplyGroupsFromFilterCoroutine(
    private val viewModel: HistoryFiltersViewModel,
    private val filters: List<Any>,
    private val byUser: Boolean
) {

    suspend fun execute() {
        // Values are stored before the matching groups are selected; notify = true publishes the
        // change.
        viewModel.setValues(filters)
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
