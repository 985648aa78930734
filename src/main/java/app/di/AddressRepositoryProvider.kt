/*
 * Builds the address repository implementation over the app database resolved from the scope and
 * ignores the parameters. Its declared result is the Impl class itself.
 */
package app.di

import com.zalvitia.mosdollet.database.AppDataBase
import app.data.repository.impl.AddressRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddressRepositoryProvider : Function2<Scope, DefinitionParameters, AddressRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddressRepositoryImpl {
        // Receives only the database, so it needs no Api definition in the scope.
        return AddressRepositoryImpl(scope.get<AppDataBase>())
    }
}
