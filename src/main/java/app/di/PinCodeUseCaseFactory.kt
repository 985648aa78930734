/*
 * Wraps the PinCodeRepository from the Koin scope in a PinCodeUseCase, which
 * PinCodeViewModelFactory can then resolve from the scope.
 */
package app.di

import app.repository.PinCodeRepository
import app.usecases.PinCodeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PinCodeUseCaseFactory {
    companion object {
        val INSTANCE: (Scope, DefinitionParameters) -> Any = { s, p ->
            PinCodeUseCase(
                    s.get<PinCodeRepository>()
            )
        }
    }
}
