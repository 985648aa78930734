/*
 * Declares one operation: inserting a list of AddressEntity rows.
 */
package app.activity.dao

import com.zalvitia.mosdollet.database.models.activities.AddressEntity

interface AddressDao {
    fun insert(entities: List<AddressEntity>)
}
