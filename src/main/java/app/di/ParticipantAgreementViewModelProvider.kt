/*
 * Builds a ParticipantAgreementViewModel from an activity id passed at injection and the
 * ParticipantsRepository in the scope.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.ParticipantsRepository
import ui.viewmodels.participants.ParticipantAgreementViewModel

internal object ParticipantAgreementViewModelProvider : Function2<Scope, DefinitionParameters, ParticipantAgreementViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ParticipantAgreementViewModel {
       // Takes the first parameter as any Number and widens it to Long; a fractional value would
       // be truncated.
       val activityId = parameters.component1<Number>().toLong()
        // The id goes first and the repository second, as the constructor takes them; an Int 7
        // arrives as 7L.
        return ParticipantAgreementViewModel(activityId, scope.get<ParticipantsRepository>())
    }
}
