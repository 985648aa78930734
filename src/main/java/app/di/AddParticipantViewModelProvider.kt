/*
 * Creates the add-participant view model for one activity. The ID comes from the caller's
 * parameters and the participants repository from the scope.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.ParticipantsRepository
import ui.viewmodels.participants.AddParticipantViewModel

internal object AddParticipantViewModelProvider : Function2<Scope, DefinitionParameters, AddParticipantViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddParticipantViewModel {
        // The first parameter may be an Int or a Long; it is widened to the Long the view model
        // takes.
        val activityId = parameters.component1<Number>().toLong()
        return AddParticipantViewModel(activityId, scope.get<ParticipantsRepository>())
    }
}
