/*
 * Declares a bulk insert of territory center entities, leaving storage to implementations.
 */
package app.activity.dao

import com.zalvitia.mosdollet.database.models.activities.TerritoryCenterEntity

interface TerritoryCenterDao {
    fun insert(entities: List<TerritoryCenterEntity>)
}
