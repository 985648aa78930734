/*
 * Builds the activities list view model for the dependency container from the activity, feedback
 * and user repositories resolved in the given scope.
 */
package app.di

import app.repository.ActivityRepository
import app.repository.FeedbackRepository
import app.repository.UserRepository
import app.activities.viewmodels.ActivitiesListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Being a Function2 of scope and parameters, the object can be handed to the container directly as
 * a definition.
 */
internal object ActivitiesListViewModelProvider : Function2<Scope, DefinitionParameters, ActivitiesListViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ActivitiesListViewModel {
        // Reads no parameters. The three repositories are passed by position in the constructor's
        // order, and each must resolve from the scope.
        return ActivitiesListViewModel(
            scope.get<ActivityRepository>(),
            scope.get<FeedbackRepository>(),
            scope.get<UserRepository>()
        )
    }
}
