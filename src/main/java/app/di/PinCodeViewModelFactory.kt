package app.di

import app.auth.viewmodel.PinCodeViewModel
import app.usecases.AuthUseCase
import app.usecases.PinCodeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PinCodeViewModelFactory {
    companion object {
        /**
         * Both use cases are resolved from the scope, for example as built by
         * PinCodeUseCaseFactory and AuthUseCaseFactory.
         */
        val INSTANCE: (Scope, DefinitionParameters) -> Any = { s, p ->
            PinCodeViewModel(
                    s.get<PinCodeUseCase>(),
                    s.get<AuthUseCase>()
            )
        }
    }
}
