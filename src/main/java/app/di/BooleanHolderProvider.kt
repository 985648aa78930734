/*
 * Supplies BooleanHolder instances to the container and uses neither the scope nor the parameters.
 */
package app.di

import app.common.BooleanHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BooleanHolderProvider : Function2<Scope, DefinitionParameters, BooleanHolder> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BooleanHolder {
        // A fresh instance on every call; ReportSendViewModel gets whichever BooleanHolder the
        // scope resolves.
        return BooleanHolder()
    }
}
