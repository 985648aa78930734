/*
 * Builds a ProfileViewModel from the UserRepository and AuthUseCase resolved from the Koin scope.
 * The definition parameters are ignored.
 */
package app.di

import app.repository.UserRepository
import app.ui.profile.viewmodel.ProfileViewModel
import app.usecases.AuthUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ProfileViewModelFactory {
    companion object {
        val INSTANCE: (Scope, DefinitionParameters) -> Any = { s, p ->
            ProfileViewModel(
                    s.get<UserRepository>(),
                    s.get<AuthUseCase>()
            )
        }
    }
}
