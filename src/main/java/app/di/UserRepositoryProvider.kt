/*
 * Creates a UserRepository for injection; every call builds a fresh repository, and nothing is
 * read from the definition parameters.
 */
package app.di

import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.network.api.Api
import app.repository.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserRepositoryProvider : Function2<Scope, DefinitionParameters, UserRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserRepository {
        // Both the Api and the AppDataBase come from the scope rather than being built here.
        return UserRepository(scope.get<Api>(), scope.get<AppDataBase>())
    }
}
