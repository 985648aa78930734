/*
 * Declares suspend access to territory centres, split into history and non-history sets. load
 * delegates to getInNonHistory, while getTerritoryCenters and getAll both return the history set.
 */
package app.repository

import com.zalvitia.mosdollet.database.models.activities.TerritoryCenterEntity

interface TerritoryCenterSource {
    /**
     * Centres of the activities in history.
     */
    suspend fun getInHistory(): List<TerritoryCenterEntity>
    suspend fun deleteFromNonHistory()
    suspend fun getInNonHistory(): List<TerritoryCenterEntity>
    suspend fun get(ids: List<Long>): List<TerritoryCenterEntity>
    suspend fun load() = getInNonHistory()
    suspend fun getTerritoryCenters() = getInHistory()
    suspend fun getAll() = getInHistory()
}
