/*
 * Holds four repositories in one object; @JvmField exposes each as a public field that Java code
 * reads directly, without getters.
 */
package app.usecases

import app.repository.AddressRepository
import app.repository.GroupRepository
import app.repository.OrganizationRepository
import app.repository.TerritoryCenterSource

class RepositoryBundle(
    @JvmField val addressRepository: AddressRepository,
    @JvmField val organizationsRepository: OrganizationRepository,
    @JvmField val groupsRepository: GroupRepository,
    @JvmField val territoryCentersRepository: TerritoryCenterSource
)
