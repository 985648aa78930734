package app.feedback.filters

import app.adapters.FilterValueData
import app.activity.util.ActivityFilter

/**
 * Territory ids in filters are matched against all stored territory centers.
 */
internal suspend fun AbsFiltersViewModel.applyTcsosFromFilter(filters: List<FilterValueData>) {
    if (!groupsFilled) {
        // Если группы ещё не заполнены – НЕ применяем фильтры,
        // но показываем, какие ТЦСО подходят
        val allTcsoEntities = ActivityFilter.filterTerritoriesByIds(
            loadFiltersUseCase.territoryCentersRepository.load(),
            filters
        )

        // Before groups are filled, matching centers are shown for viewing only and the other
        // filters stay as they are.
        setSelectedTerritories(
            ArrayList(allTcsoEntities),
            onlyToView = true
        )
        return
    }

    // Если groupsFilled == true – значит можно ставить "реальные" фильтры
    val allTcsoEntities = ActivityFilter.filterTerritoriesByIds(
        loadFiltersUseCase.territoryCentersRepository.load(),
        filters
    )

    // Обновляем выбранные ТЦСО и сбрасываем остальные фильтры
    setSelectedTerritories(ArrayList(allTcsoEntities), false)
    // A real territory choice clears the organization, group, address and name filters and resets
    // groupsFilled before recounting groups.
    setSelectedOrganizations(emptyList(), false)
    setSelectedGroups(emptyList(), false)
    setSelectedAddresses(emptyList(), false)
    setNameFilter(null, false, false)
    groupsFilled = false
    updateCounts()
}
