/*
 * Builds a ReportSendViewModel from the scope's ActivityRepository and BooleanHolder, repository
 * first; no definition parameters are read, so the caller passes nothing.
 */
package app.di

import app.repository.ActivityRepository
import app.common.BooleanHolder
import app.ui.report.viewmodel.ReportSendViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReportSendViewModelProvider : Function2<Scope, DefinitionParameters, ReportSendViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReportSendViewModel {
        // The BooleanHolder comes from the scope; it is shared with other consumers only if its
        // definition is.
        return ReportSendViewModel(scope.get<ActivityRepository>(), scope.get<BooleanHolder>())
    }
}
