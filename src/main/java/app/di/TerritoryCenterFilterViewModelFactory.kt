/*
 * Builds a TerritoryCenterFilterViewModel with no dependencies, ignoring both the scope and the
 * definition parameters.
 */
package app.di

import app.feedback.filters.TerritoryCenterFilterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class TerritoryCenterFilterViewModelFactory {
    companion object {
        val INSTANCE: (Scope, DefinitionParameters) -> Any = { s, p ->
            TerritoryCenterFilterViewModel()
        }
    }
}
