/*
 * Models a participant in two ways: copied from a lessons response participant, or created by hand
 * through the eight-argument constructor, which sets manuallyAdded true and requireDocuments
 * false. Equality and hashing cover only id, the three name fields, phone and the skm serial and
 * number. Two instances that differ only in their flags or classRecordStatusId therefore count as
 * the same.
 */
package com.zalvitia.mosdollet.database.models.participants

import com.zalvitia.mosdollet.network.responses.LessonsResponse

open class ParticipantEntity {
    var id: Long? = null

    var firstName: String? = null

    var secondName: String? = null

    var patronymic: String? = null

    var phone: String? = null

    var skmSerial: String? = null

    var skmNumber: String? = null

    var requireDocuments: Boolean = false

    var agreement: Boolean = false

    var manuallyAdded: Boolean = false

    var classRecordStatusId: Int? = null

    constructor() {}
    /**
     * Copies the server fields. agreement and manuallyAdded keep their false defaults because this
     * mapping does not set them.
     */
    constructor(participant: LessonsResponse.Participant) {
        this.id = participant.id
        this.firstName = participant.firstName
        this.secondName = participant.secondName
        this.patronymic = participant.patronymic
        this.phone = participant.phone
        this.skmSerial = participant.skmSerial
        this.skmNumber = participant.skmNumber
        this.requireDocuments = participant.requireDocuments
        this.classRecordStatusId = participant.classRecordStatusId
    }

    /**
     * Used for participants entered locally. classRecordStatusId stays null, and patronymic and
     * the skm fields may be null.
     */
    constructor(
        id: Long,
        firstName: String,
        secondName: String,
        patronymic: String?,
        phone: String,
        skmSerial: String?,
        skmNumber: String?,
        agreement: Boolean
    ) {
        this.id = id
        this.firstName = firstName
        this.secondName = secondName
        this.patronymic = patronymic
        this.phone = phone
        this.skmSerial = skmSerial
        this.skmNumber = skmNumber
        requireDocuments = false
        this.agreement = agreement
        manuallyAdded = true
    }

    /**
     * requireDocuments, agreement, manuallyAdded and classRecordStatusId are ignored here,
     * matching hashCode so that equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParticipantEntity) return false

        if (id != other.id) return false
        if (firstName != other.firstName) return false
        if (secondName != other.secondName) return false
        if (patronymic != other.patronymic) return false
        if (phone != other.phone) return false
        if (skmSerial != other.skmSerial) return false
        if (skmNumber != other.skmNumber) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, and each step multiplies by 31 before adding the next field's
        // hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (secondName?.hashCode() ?: 0)
        result = 31 * result + (patronymic?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (skmSerial?.hashCode() ?: 0)
        result = 31 * result + (skmNumber?.hashCode() ?: 0)
        return result
    }
}
