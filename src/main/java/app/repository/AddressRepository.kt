/*
 * Declares suspending address operations: a remote fetch, local reads of all addresses or of the
 * given ids, and a bulk delete.
 */
package app.repository

import com.zalvitia.mosdollet.database.models.activities.AddressEntity

interface AddressRepository {
    suspend fun fetchAddresses(): List<AddressEntity>
    suspend fun getAddresses(): List<AddressEntity>
    suspend fun getAddressesByIds(ids:List<Long>):List<AddressEntity>
    suspend fun deleteAll()
    /**
     * Default getAll simply delegates to getAddresses.
     */
    suspend fun getAll() = getAddresses()
}
