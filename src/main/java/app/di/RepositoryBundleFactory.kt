/*
 * Supplies a creation function that gathers the address, organization, group and territory-center
 * sources from the scope into one RepositoryBundle, typed as Any.
 */
package app.di

import app.repository.AddressRepository
import app.repository.GroupRepository
import app.repository.OrganizationRepository
import app.repository.TerritoryCenterSource
import app.usecases.RepositoryBundle
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class RepositoryBundleFactory {
    /**
     * All four lookups run on every call, so each source must be defined even if a consumer uses
     * only one.
     */
    companion object {
        /**
         * The filter view models take this bundle instead of the four repositories. The arguments
         * follow the RepositoryBundle constructor order.
         */
        val INSTANCE: (Scope, DefinitionParameters) -> Any = { s, p ->
            RepositoryBundle(
                   s.get<AddressRepository>(),
                   s.get<OrganizationRepository>(),
                   s.get<GroupRepository>(),
                   s.get<TerritoryCenterSource>()
            )
        }
    }
}
