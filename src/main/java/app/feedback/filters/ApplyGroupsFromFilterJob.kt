/*
 * Stores the raw group values, then selects the fetched groups matching them, forwarding byUser
 * plus true.
 */
package app.feedback.filters

import app.adapters.FilterValueData
import app.activity.util.ActivityFilter

suspend fun AbsFiltersViewModel.applyGroupsFromFilter(groups: List<FilterValueData>, byUser: Boolean) {
    values = groups
    setSelectedGroups(
        ActivityFilter.filterGroupsByIds(
            loadFiltersUseCase.groupsRepository.fetchGroups(),
            groups
        ), byUser, true
    )
}
