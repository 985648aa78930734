/*
 * Builds an AddressesFilterListViewModel with no dependencies, so the scope and definition
 * parameters go unused.
 */
package app.di

import app.feedback.filters.AddressesFilterListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class AddressesFilterListViewModelFactory
{
    companion object {
        val INSTANCE: (Scope, DefinitionParameters) -> Any = {s,p ->
            AddressesFilterListViewModel()
        }
    }
}
