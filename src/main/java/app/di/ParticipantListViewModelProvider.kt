/*
 * Builds a ParticipantListViewModel for one activity, with the id from the first definition
 * parameter and the ParticipantsRepository from the scope.
 */
package app.di

import app.repository.ParticipantsRepository
import app.ui.participants.summary.ParticipantListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ParticipantListViewModelProvider : Function2<Scope, DefinitionParameters, ParticipantListViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ParticipantListViewModel {
        // The first parameter is widened to Long before it reaches the view model; passing no
        // parameter makes resolution fail.
        val activityId = parameters.component1<Number>().toLong()
        // Passing 12 or 12L gives the same 12L here.
        return ParticipantListViewModel(activityId, scope.get<ParticipantsRepository>())
    }
}
