/*
 * Supplies BooleanBox instances to the dependency container without reading the scope or the
 * parameters.
 */
package app.di

import app.common.BooleanBox
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BooleanBoxProvider : Function2<Scope, DefinitionParameters, BooleanBox> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BooleanBox {
        // Returns a new BooleanBox on every call; any sharing comes from how the definition is
        // scoped.
        return BooleanBox()
    }
}
