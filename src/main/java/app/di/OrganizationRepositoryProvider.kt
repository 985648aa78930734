/*
 * Creates an OrganizationRepositoryImpl backed by the scope's AppDataBase and typed as that
 * implementation class; it matches a Function2 of Scope and DefinitionParameters, so it stands in
 * for a creation lambda.
 */
package app.di

import com.zalvitia.mosdollet.database.AppDataBase
import app.data.repository.impl.OrganizationRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrganizationRepositoryProvider : Function2<Scope, DefinitionParameters, OrganizationRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrganizationRepositoryImpl {
        // Receives only the AppDataBase and reads no parameters; any reuse depends on how the
        // definition is scoped.
        return OrganizationRepositoryImpl(scope.get<AppDataBase>())
    }
}
