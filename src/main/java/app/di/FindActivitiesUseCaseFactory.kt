/*
 * Holds a creation function that wraps the scope's ActivityRepository in a new
 * FindActivitiesUseCase on each call.
 */
package app.di

import app.repository.ActivityRepository
import app.usecases.FindActivitiesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class FindActivitiesUseCaseFactory
{
    // Typed to return Any, so registration names the use case type.
    companion object {
        /**
         * Builds a FindActivitiesUseCase. An ActivityRepository must be registered in the scope,
         * and the definition parameters are not read.
         */
        val INSTANCE: (Scope, DefinitionParameters) -> Any = { s, p ->
            FindActivitiesUseCase(
                    s.get<ActivityRepository>()
            )
        }
    }
}
