/*
 * Supplies the activity lookup for the filter screen: the base filter view model gets its
 * dependencies, and findActivities hands the current filter state to the use case and returns what
 * it finds.
 */
package app.feedback.filters

import com.zalvitia.mosdollet.database.models.activities.Activity
import app.repository.UserRepository
import app.usecases.FindActivitiesUseCase
import app.usecases.RepositoryBundle

class ActivitiesFilterViewModel(
    userRepository: UserRepository,
    findActivitiesUseCase: FindActivitiesUseCase,
    loadFiltersUseCase: RepositoryBundle
) : AbsFiltersViewModel(userRepository, findActivitiesUseCase, loadFiltersUseCase) {
    /**
     * Находит активности по настроенным фильтрам.
     * @return Список найденных активностей.
     */
    public override suspend fun findActivities(): List<Activity> {
        return findActivitiesUseCase.findActivities(filtersData = this.getCurrentFilters())
    }
}
