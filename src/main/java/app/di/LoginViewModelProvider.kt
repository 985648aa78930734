package app.di

import app.repository.FeedbackRepository
import app.repository.UserRepository
import app.ui.login2.LoginViewModel
import app.usecases.PinCodeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginViewModelProvider : Function2<Scope, DefinitionParameters, LoginViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewModel {
        // Reads no parameters. All three dependencies come from the scope, and creation fails if
        // any of them has no definition there.
        return LoginViewModel(
            scope.get<UserRepository>(),
            scope.get<FeedbackRepository>(),
            scope.get<PinCodeUseCase>()
        )
    }
}
