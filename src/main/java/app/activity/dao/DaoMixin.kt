package app.activity.dao

import com.zalvitia.mosdollet.database.models.activities.TerritoryCenterEntity

interface DaoMixin {
    fun insert(entities: List<TerritoryCenterEntity>)
}
