/*
 * Builds an EnterPinCodeViewModel for injection, passing the caller's NavigationData and the two
 * use cases resolved from the scope straight into its constructor.
 */
package app.di

import app.common.NavigationData
import app.usecases.AuthUseCase
import app.usecases.PinCodeUseCase
import app.ui.pincode.viewmodel.EnterPinCodeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Holds no state, so one object serves every resolution and each invoke constructs a new view
 * model.
 */
internal object EnterPinCodeViewModelProvider : Function2<Scope, DefinitionParameters, EnterPinCodeViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EnterPinCodeViewModel {
        // Wired like SetupPinCodeViewModel: NavigationData from the first parameter, and both use
        // cases from the scope.
        val params = parameters.component1<NavigationData>()
        return EnterPinCodeViewModel(params, scope.get<PinCodeUseCase>(), scope.get<AuthUseCase>())
    }
}
