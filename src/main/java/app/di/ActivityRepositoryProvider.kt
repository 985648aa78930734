/*
 * Builds the activity repository from the network Api and the app database, both resolved from the
 * scope. Parameters are ignored.
 */
package app.di

import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.network.api.Api
import app.repository.ActivityRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ActivityRepositoryProvider : Function2<Scope, DefinitionParameters, ActivityRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ActivityRepository {
        // Needs both an Api and an AppDataBase definition in the scope; resolving fails if either
        // is missing.
        return ActivityRepository(scope.get<Api>(), scope.get<AppDataBase>())
    }
}
