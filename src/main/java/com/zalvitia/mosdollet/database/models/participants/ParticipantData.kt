/*
 * Pairs an activity-participant link with the full participant record, and equality and hashing
 * combine both.
 */
package com.zalvitia.mosdollet.database.models.participants

class ParticipantData : ParticipantDataEntity() {
    var participant: ParticipantEntity? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParticipantData) return false
        // The parent check compares activityId, participantId, visited and bySkm before the
        // participant record.
        if (!super.equals(other)) return false

        if (participant != other.participant) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (participant?.hashCode() ?: 0)
        return result
    }
}
