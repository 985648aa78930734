/*
 * Builds an SkmSearchViewModel for one activity, taking the id from the first injection parameter
 * and the ParticipantsRepository from the scope.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.ParticipantsRepository
import ui.viewmodels.participants.SkmSearchViewModel

internal object SkmSearchViewModelProvider : Function2<Scope, DefinitionParameters, SkmSearchViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SkmSearchViewModel {
        // Accepts an Int or a Long argument and widens it, so callers need not pass a Long
        // literal.
        val activityId = parameters.component1<Number>().toLong()
        // The id precedes the repository, as the constructor takes them.
        return SkmSearchViewModel(activityId, scope.get<ParticipantsRepository>())
    }
}
