/*
 * Records one participant's attendance at one activity: the two ids, whether they visited, and the
 * nullable bySkm flag. Equality and hashing use all four fields, and ParticipantData builds on
 * them.
 */
package com.zalvitia.mosdollet.database.models.participants

open class ParticipantDataEntity {

    var activityId: Long = 0L

    var participantId: Long = 0L

    /**
     * Null until set; the four-argument constructor is the only one that fills it.
     */
    var bySkm: Boolean? = null

    constructor(){}

    constructor(activityId: Long, participantId: Long){
        this.activityId = activityId
        this.participantId = participantId
    }

    constructor(activityId: Long, participantId: Long, visited: Boolean, bySkm: Boolean){
        this.activityId = activityId
        this.participantId = participantId
        this.visited = visited
        this.bySkm = bySkm
    }

    /**
     * Declared after the constructors but initialised before their bodies run, so the
     * four-argument constructor's assignment overwrites this false default.
     */
    var visited: Boolean = false


    override fun equals(other: Any?): Boolean {

        if(this === other) return true
        if(other !is ParticipantDataEntity) return false
        if(activityId != other.activityId) return false
        if(participantId != other.participantId) return false

        if(visited != other.visited) return false
        if(bySkm != other.bySkm) return false

        return true

    }

    override fun hashCode(): Int {
        var result = activityId.hashCode()
        result = 31 * result + participantId.hashCode()
        result = 31 * result + visited.hashCode()
        result = 31 * result + (bySkm?.hashCode() ?: 0)
        return result
    }


}
