/*
 * Provides a creation function that returns a fresh GroupFilterViewModel, typed as Any, on each
 * call.
 */
package app.di

import app.feedback.filters.GroupFilterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class GroupFilterViewModelFactory {
    companion object {
        /**
         * The view model has no dependencies, so the scope and the parameters are both unused.
         */
        val INSTANCE: (Scope, DefinitionParameters) -> Any = {s,p ->
            GroupFilterViewModel()
        }
    }
}
