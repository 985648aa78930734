package app.di

import app.common.NavigationData
import app.usecases.AuthUseCase
import app.ui.login2.ChooseRoleViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChooseRoleViewModelProvider : Function2<Scope, DefinitionParameters, ChooseRoleViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChooseRoleViewModel {
        // The navigation data must be passed as the first parameter; the auth use case is resolved
        // from the scope.
        val params = parameters.component1<NavigationData>()

        return ChooseRoleViewModel(params, scope.get<AuthUseCase>())
    }
}
