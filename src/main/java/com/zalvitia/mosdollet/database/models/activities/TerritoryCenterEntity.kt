/*
 * Territory center row for table territoryCenters, keyed by territoryId and built from a
 * LessonsResponse.Tcso whose id and organizationShortTitle become territoryId and territoryName.
 * equals and hashCode use exactly these two fields, with null hashing to 0.
 */
package com.zalvitia.mosdollet.database.models.activities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalvitia.mosdollet.network.responses.LessonsResponse

@Entity(tableName = "territoryCenters")
class TerritoryCenterEntity() {
    /**
     * ActivityEntity stores this id under another column name, tcsoId, copied from lesson.tcso.
     */
    @PrimaryKey
    @ColumnInfo(name = "territoryId")
    var territoryId: Long? = null

    @ColumnInfo(name = "territoryName")
    var territoryName: String? = null

    constructor(
            tcso: LessonsResponse.Tcso
    ) : this() {
        this.territoryId = tcso.id
        this.territoryName = tcso.organizationShortTitle
    }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is TerritoryCenterEntity) return false

        if (territoryId != other.territoryId) return false
        if (territoryName != other.territoryName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = (territoryId?.hashCode() ?: 0)
        result = 31 * result + (territoryName?.hashCode() ?: 0)
        return result
    }


}
