/*
 * Builds the report view model for one activity, taking the id from the first definition parameter
 * and the activity, participants, feedback and user repositories from the scope.
 */
package app.di

import app.repository.ActivityRepository
import app.repository.FeedbackRepository
import app.repository.ParticipantsRepository
import app.repository.UserRepository
import app.ui.report.viewmodel.ReportViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A missing definition for any of the four repositories stops this view model from being created
 * at all.
 */
internal object ReportViewModelProvider : Function2<Scope, DefinitionParameters, ReportViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReportViewModel {
        // The first parameter is widened to Long.
        val activityId = parameters.component1<Number>().toLong()
        // Arguments are positional: the ID comes first, then the four repositories in the
        // constructor's order, and each must resolve from the scope.
        return ReportViewModel(
            activityId,
            scope.get<ActivityRepository>(),
            scope.get<ParticipantsRepository>(),
            scope.get<FeedbackRepository>(),
            scope.get<UserRepository>()
        )
    }
}
