/*
 * Address row for table addresses, keyed by addressId and built from a LessonsResponse.Address
 * whose id, placeTitle and address become addressId, addressTitle and addressName. Equality
 * compares all three fields, and hashCode folds them with multiplier 31, null as 0, so the two
 * agree.
 */
package com.zalvitia.mosdollet.database.models.activities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalvitia.mosdollet.network.responses.LessonsResponse

@Entity(tableName = "addresses")
class AddressEntity() {
    /**
     * ActivityEntity holds a column with the same name, filled from lesson.addressId.
     */
    @PrimaryKey
    @ColumnInfo(name = "addressId")
    var addressId: Long? = null

    @ColumnInfo(name = "addressTitle")
    var addressTitle: String? = null

    @ColumnInfo(name = "addressName")
    var addressName: String? = null

    constructor(
            address: LessonsResponse.Address
    ) : this() {
        this.addressId = address.id
        this.addressTitle = address.placeTitle
        this.addressName = address.address
    }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is AddressEntity) return false

        if (addressId != other.addressId) return false
        if (addressTitle != other.addressTitle) return false
        if (addressName != other.addressName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = (addressId?.hashCode() ?: 0)
        result = 31 * result + (addressTitle?.hashCode() ?: 0)
        result = 31 * result + (addressName?.hashCode() ?: 0)
        return result
    }
}
