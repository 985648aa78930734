/*
 * Creates a TerritoryCentersRepositoryImpl over the AppDataBase the scope resolves, declaring the
 * implementation class as its result; a new repository is built on every invoke.
 */
package app.di

import com.zalvitia.mosdollet.database.AppDataBase
import app.data.repository.impl.TerritoryCentersRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TerritoryCentersRepositoryProvider :
    Function2<Scope, DefinitionParameters, TerritoryCentersRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): TerritoryCentersRepositoryImpl {
        // Built on the AppDataBase from the scope; no parameters are read, so none need be passed.
        return TerritoryCentersRepositoryImpl(scope.get<AppDataBase>())
    }
}
