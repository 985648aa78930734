/*
 * Group row for table groups, keyed by groupId and built from a LessonsResponse.Group whose id and
 * groupCode become groupId and groupName. equals and hashCode both use just these two fields, with
 * null hashing to 0.
 */
package com.zalvitia.mosdollet.database.models.activities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalvitia.mosdollet.network.responses.LessonsResponse

@Entity(tableName = "groups")
class GroupEntity() {
    /**
     * ActivityEntity keeps a same-named column, set from lesson.groupId.
     */
    @PrimaryKey
    @ColumnInfo(name = "groupId")
    var groupId: Long? = null

    @ColumnInfo(name = "groupName")
    var groupName: String? = null
    constructor(
            group: LessonsResponse.Group
    ) : this() {
        this.groupId = group.id
        this.groupName = group.groupCode
    }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is GroupEntity) return false

        if (groupId != other.groupId) return false
        if (groupName != other.groupName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = (groupId?.hashCode() ?: 0)
        result = 31 * result + (groupName?.hashCode() ?: 0)
        return result
    }


}
