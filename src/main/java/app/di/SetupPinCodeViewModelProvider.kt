/*
 * Builds a SetupPinCodeViewModel from the caller's NavigationData and the PIN code and auth use
 * cases in the scope, wired the same way as the enter-PIN provider.
 */
package app.di

import app.common.NavigationData
import app.usecases.AuthUseCase
import app.usecases.PinCodeUseCase
import app.ui.pincode.viewmodel.SetupPinCodeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetupPinCodeViewModelProvider : Function2<Scope, DefinitionParameters, SetupPinCodeViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetupPinCodeViewModel {
        // NavigationData must be the first parameter; it is passed through unchanged, ahead of the
        // two use cases.
        val args = parameters.component1<NavigationData>()
        // Each invoke constructs a new view model.
        return SetupPinCodeViewModel(args, scope.get<PinCodeUseCase>(), scope.get<AuthUseCase>())
    }
}
