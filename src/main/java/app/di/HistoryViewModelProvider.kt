/*
 * Builds a HistoryViewModel for injection with the scope's ActivityRepository as its one
 * dependency; every invoke constructs a new instance.
 */
package app.di

import app.repository.ActivityRepository
import app.ui.participants.summary.HistoryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HistoryViewModelProvider : Function2<Scope, DefinitionParameters, HistoryViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HistoryViewModel {
        // Reads no parameters; anything passed at injection is ignored, and only
        // ActivityRepository is resolved.
        return HistoryViewModel(scope.get<ActivityRepository>())
    }
}
