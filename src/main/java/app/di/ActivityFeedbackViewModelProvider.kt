/*
 * Creates the feedback view model for one activity. The activity ID comes from the caller's
 * parameters and both repositories from the scope.
 */
package app.di

import app.repository.ActivityRepository
import app.repository.FeedbackRepository
import app.feedback.activity.ActivityFeedbackViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ActivityFeedbackViewModelProvider : Function2<Scope, DefinitionParameters, ActivityFeedbackViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ActivityFeedbackViewModel {
        // The activity ID comes from the first parameter, widened from Int or Long, and is passed
        // before both repositories.
        val activityId = parameters.component1<Number>().toLong()
        return ActivityFeedbackViewModel(activityId, scope.get<FeedbackRepository>(), scope.get<ActivityRepository>())
    }
}
