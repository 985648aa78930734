/*
 * Declares suspending organization operations: local reads of all or selected ids, a remote fetch
 * and a bulk delete.
 */
package app.repository

import com.zalvitia.mosdollet.database.models.activities.OrganizationEntity

interface OrganizationRepository {
  suspend fun getOrganizations(): List<OrganizationEntity>
  suspend fun getOrganizationsByIds(ids: List<Long>): List<OrganizationEntity>
  suspend fun fetchOrganizations(): List<OrganizationEntity>
  suspend fun deleteAll()
  /**
   * Default getAll delegates to getOrganizations.
   */
  suspend fun getAll() = getOrganizations()
}
