/*
 * Builds a RestorePasswordViewModel whose only dependency is the UserRepository from the Koin
 * scope. Nothing is read from the definition parameters.
 */
package app.di

import app.repository.UserRepository
import app.ui.login.viewmodel.RestorePasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class RestorePasswordViewModelFactory {
    companion object {
        val INSTANCE: (Scope, DefinitionParameters) -> Any = { s, p ->
            RestorePasswordViewModel(
                    s.get<UserRepository>()
            )
        }
    }
}
