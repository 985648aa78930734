/*
 * Lesson row for table activitiesA, filled from a server LessonsResponse.Lesson. DateUtils splits
 * each start and end timestamp string into separate date and time text plus a numeric Raw value.
 * The related center, organization, address and group are kept only as ids, and local flags record
 * history and sending state. equals, hashCode and toString each cover a chosen subset of the
 * columns rather than all of them.
 */
package com.zalvitia.mosdollet.database.models.activities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.common.DateUtils
import com.zalvitia.mosdollet.network.responses.LessonsResponse

/**
 * open so Activity can subclass it and reuse these columns in its own table.
 */
@Entity(tableName = "activitiesA")
open class ActivityEntity() {
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Long? = null

    @ColumnInfo(name = "name")
    var name: String? = null

    @ColumnInfo(name = "startDate")
    var startDate: String? = null

    @ColumnInfo(name = "startTime")
    var startTime: String? = null

    @ColumnInfo(name = "finishDate")
    var finishDate: String? = null

    @ColumnInfo(name = "finishTime")
    var finishTime: String? = null

    /**
     * Numeric start and finish, parsed by DateUtils.parseDateTimeMillis from the same strings the
     * text date and time fields come from.
     */
    @ColumnInfo(name = "startDateRaw")
    var startDateRaw: Long? = null

    @ColumnInfo(name = "finishDateRaw")
    var finishDateRaw: Long? = null

    @ColumnInfo(name = "teacher")
    var teacher: String? = null

    /**
     * The lesson constructor leaves this null; it holds a value only if assigned afterwards.
     */
    @ColumnInfo(name = "participantsCount")
    var participantsCount: Int? = null

    @ColumnInfo(name = "tcsoId")
    var tcsoId: Long? = null

    @ColumnInfo(name = "organizationId")
    var organizationId: Long? = null

    @ColumnInfo(name = "addressId")
    var addressId: Long? = null

    @ColumnInfo(name = "groupId")
    var groupId: Long? = null

    /**
     * inHistory, wasSent, sendingFailed and sendTime never come from the lesson; they start as
     * false or null.
     */
    @ColumnInfo(name = "inHistory")
    var inHistory: Boolean = false

    @ColumnInfo(name = "wasSent")
    var wasSent: Boolean = false

    @ColumnInfo(name = "sendingFailed")
    var sendingFailed: Boolean = false

    @ColumnInfo(name = "sendTime")
    var sendTime: Long? = null

    constructor(
            lesson: LessonsResponse.Lesson
    ) : this() {
        this.id = lesson.id
        this.name = lesson.activityTitle
        this.startDate = DateUtils.toDateOnly(lesson.startDateTime)
        this.startTime = DateUtils.toTimeOnly(lesson.startDateTime)
        this.finishDate = DateUtils.toDateOnly(lesson.endDateTime)
        this.finishTime = DateUtils.toTimeOnly(lesson.endDateTime)
        this.startDateRaw = DateUtils.parseDateTimeMillis(lesson.startDateTime)
        this.finishDateRaw = DateUtils.parseDateTimeMillis(lesson.endDateTime)
        this.teacher = lesson.teacher
        this.tcsoId = lesson.tcso
        this.organizationId = lesson.organizationId
        this.addressId = lesson.addressId
        this.groupId = lesson.groupId
    }

    /**
     * Compares the lesson fields plus wasSent. finishDateRaw, inHistory, sendingFailed and
     * sendTime are ignored, so rows that differ only there are equal.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ActivityEntity) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (startDate != other.startDate) return false
        if (startTime != other.startTime) return false
        if (finishDate != other.finishDate) return false
        if (finishTime != other.finishTime) return false
        if (startDateRaw != other.startDateRaw) return false
        if (teacher != other.teacher) return false
        if (participantsCount != other.participantsCount) return false
        if (tcsoId != other.tcsoId) return false
        if (organizationId != other.organizationId) return false
        if (addressId != other.addressId) return false
        if (groupId != other.groupId) return false
        if (wasSent != other.wasSent) return false

        return true
    }

    /**
     * Hashes exactly the fields equals compares, so equal rows hash alike. participantsCount adds
     * its Int value directly: 5 adds 5, and null adds 0.
     */
    override fun hashCode(): Int {
        var result = (id?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (finishDate?.hashCode() ?: 0)
        result = 31 * result + (finishTime?.hashCode() ?: 0)
        result = 31 * result + (startDateRaw?.hashCode() ?: 0)
        result = 31 * result + (teacher?.hashCode() ?: 0)
        result = 31 * result + (participantsCount ?: 0)
        result = 31 * result + (tcsoId?.hashCode() ?: 0)
        result = 31 * result + (organizationId?.hashCode() ?: 0)
        result = 31 * result + (addressId?.hashCode() ?: 0)
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + wasSent.hashCode()
        return result
    }

    /**
     * Leaves out the ids, raw times and state flags.
     */
    override fun toString(): String {
        return "ActivityEntity(id=$id, name=$name, startDate=$startDate, startTime=$startTime, finishDate=$finishDate, finishTime=$finishTime, teacher=$teacher, participantsCount=$participantsCount)"
    }
}
