package app.di

import app.feedback.filters.ActivitiesFilterViewModel
import app.repository.UserRepository
import app.usecases.FindActivitiesUseCase
import app.usecases.RepositoryBundle
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ActivitiesFilterViewModelFactory() {
    companion object {
        /**
         * The definition parameters are ignored. The use case and the bundle come from the scope,
         * for example as built by FindActivitiesUseCaseFactory and RepositoryBundleFactory.
         */
        val INSTANCE: (Scope, DefinitionParameters) -> Any = {s,p ->
            ActivitiesFilterViewModel(
                    s.get<UserRepository>(),
                    s.get<FindActivitiesUseCase>(),
                    s.get<RepositoryBundle>()
            )
        }
    }
}
