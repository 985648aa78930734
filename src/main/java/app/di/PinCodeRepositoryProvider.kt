/*
 * Creates the PIN code repository implementation over a SharedPreferences taken from the scope, so
 * which preferences hold the PIN is decided where that SharedPreferences is defined.
 */
package app.di

import android.content.SharedPreferences
import app.data.repository.impl.PinCodeRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PinCodeRepositoryProvider : Function2<Scope, DefinitionParameters, PinCodeRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PinCodeRepositoryImpl {

        // The PIN store uses whatever SharedPreferences the scope resolves by type, not a file
        // named here.
        return PinCodeRepositoryImpl(scope.get<SharedPreferences>())
    }
}
