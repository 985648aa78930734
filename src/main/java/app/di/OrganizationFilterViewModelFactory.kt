/*
 * Builds an OrganizationFilterViewModel with no dependencies, so the scope and definition
 * parameters go unused.
 */
package app.di

import app.feedback.filters.OrganizationFilterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class OrganizationFilterViewModelFactory {
    companion object {
        val INSTANCE: (Scope, DefinitionParameters) -> Any = {s,p ->
            OrganizationFilterViewModel()
        }
    }
}
