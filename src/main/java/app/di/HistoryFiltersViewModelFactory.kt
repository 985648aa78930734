/*
 * Builds a HistoryFiltersViewModel from the same three scope dependencies that
 * ActivitiesFilterViewModelFactory resolves. The definition parameters are ignored.
 */
package app.di

import app.feedback.filters.HistoryFiltersViewModel
import app.repository.UserRepository
import app.usecases.FindActivitiesUseCase
import app.usecases.RepositoryBundle
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class HistoryFiltersViewModelFactory {
    companion object {
        /**
         * Creation fails if any of the three types has no definition in the scope.
         */
        val INSTANCE: (Scope, DefinitionParameters) -> Any = {s,p ->
            HistoryFiltersViewModel(
                    s.get<UserRepository>(),
                    s.get<FindActivitiesUseCase>(),
                    s.get<RepositoryBundle>()
            )
        }
    }
}
