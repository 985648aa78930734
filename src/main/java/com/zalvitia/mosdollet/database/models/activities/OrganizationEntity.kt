/*
 * Organization row for table organizations, keyed by organizationId and built from a
 * LessonsResponse.Organization whose id and organizationShortTitle become organizationId and
 * organizationName. equals and hashCode use exactly these two fields, null hashing to 0, so equal
 * rows hash alike.
 */
package com.zalvitia.mosdollet.database.models.activities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalvitia.mosdollet.network.responses.LessonsResponse

@Entity(tableName = "organizations")
class OrganizationEntity() {
    /**
     * ActivityEntity keeps a same-named column, set from lesson.organizationId.
     */
    @PrimaryKey
    @ColumnInfo(name = "organizationId")
    var organizationId: Long? = null

    @ColumnInfo(name = "organizationName")
    var organizationName: String? = null

    constructor(
            organization: LessonsResponse.Organization
    ) : this() {
        this.organizationId = organization.id
        this.organizationName = organization.organizationShortTitle
    }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is OrganizationEntity) return false

        if (organizationId != other.organizationId) return false
        if (organizationName != other.organizationName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = (organizationId?.hashCode() ?: 0)
        result = 31 * result + (organizationName?.hashCode() ?: 0)
        return result
    }


}
