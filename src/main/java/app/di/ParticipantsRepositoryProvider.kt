/*
 * Creates a ParticipantsRepository from the scope's Api and AppDataBase; the parameters argument
 * is never read, so values passed at injection have no effect.
 */
package app.di

import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.network.api.Api
import app.repository.ParticipantsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ParticipantsRepositoryProvider : Function2<Scope, DefinitionParameters, ParticipantsRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ParticipantsRepository {
        // Same dependency pair as the other repositories: the Api from the scope and the
        // Room-built AppDataBase.
        return ParticipantsRepository(scope.get<Api>(), scope.get<AppDataBase>())
    }
}
