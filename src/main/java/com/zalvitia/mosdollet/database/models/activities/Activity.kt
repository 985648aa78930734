/*
 * Activity row for table activities: ActivityEntity's columns plus a territory center,
 * organization, group and address embedded in the same row. Equality and hash start from the
 * parent's and add the four embedded objects, so two activities match only when both parts agree.
 */
package com.zalvitia.mosdollet.database.models.activities

import androidx.room.Embedded
import androidx.room.Entity

@Entity(tableName = "activities")
class Activity :
    ActivityEntity() {
    @Embedded
    var territoryCenter: TerritoryCenterEntity? = null

    @Embedded
    var organization: OrganizationEntity? = null

    @Embedded
    var group: GroupEntity? = null

    @Embedded
    var address: AddressEntity? = null

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is Activity) return false
        if (!super.equals(other)) return false

        if (territoryCenter != other.territoryCenter) return false
        if (organization != other.organization) return false
        if (group != other.group) return false
        if (address != other.address) return false

        return true
    }

    /**
     * Starts from the parent hash and folds in each embedded value with multiplier 31, null as 0,
     * keeping it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (territoryCenter?.hashCode() ?: 0)
        result = 31 * result + (organization?.hashCode() ?: 0)
        result = 31 * result + (group?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }
}
