package app.repository

import com.zalvitia.mosdollet.database.models.activities.TerritoryCenterEntity

interface TerritoryCenterSource {
    /**
     * May return null, unlike getAllTerritoryCenters, which returns a list.
     */
    suspend fun getTerritoryCenters(): List<TerritoryCenterEntity>?
    suspend fun clearTerritoryCenters()
    suspend fun getAllTerritoryCenters(): List<TerritoryCenterEntity>
    /**
     * Filters by the settlement ids given.
     */
    suspend fun getTerritoryCentersByIds(settlementIds: List<Long>): List<TerritoryCenterEntity>
}
