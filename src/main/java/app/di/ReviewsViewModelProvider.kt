/*
 * Builds a ReviewsViewModel for one activity from an id passed at injection and the participants
 * and activity repositories in the scope.
 */
package app.di

import app.repository.ActivityRepository
import app.repository.ParticipantsRepository
import ui.viewmodels.participants.ReviewsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReviewsViewModelProvider : Function2<Scope, DefinitionParameters, ReviewsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReviewsViewModel {


        // Widened from any Number. The ID goes last in the ReviewsViewModel constructor, unlike in
        // the other view models.
        val actId = parameters.component1<Number>().toLong()

        // Order is participants repository, activity repository, then id; an Int 5 passed in
        // arrives as 5L.
        return ReviewsViewModel(scope.get<ParticipantsRepository>(), scope.get<ActivityRepository>(), actId)
    }
}
