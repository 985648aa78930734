/*
 * Creates a GroupRepositoryImpl over the AppDataBase the scope resolves, declaring the
 * implementation class itself as the result type.
 */
package app.di

import com.zalvitia.mosdollet.database.AppDataBase
import app.data.repository.impl.GroupRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GroupRepositoryProvider : Function2<Scope, DefinitionParameters, GroupRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GroupRepositoryImpl {
        // Only the database is injected; this provider reads no definition parameters.
        return GroupRepositoryImpl(scope.get<AppDataBase>())
    }
}
