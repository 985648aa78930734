/*
 * Creates a FeedbackRepository from the Api and AppDataBase in the scope; as a Function2 of Scope
 * and DefinitionParameters, the object can be passed wherever a creation lambda of that shape is
 * taken.
 */
package app.di

import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.network.api.Api
import app.repository.FeedbackRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FeedbackRepositoryProvider : Function2<Scope, DefinitionParameters, FeedbackRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeedbackRepository {
        // Built from the Api and AppDataBase the scope resolves; no definition parameters are read
        // here.
        return FeedbackRepository(scope.get<Api>(), scope.get<AppDataBase>())
    }
}
