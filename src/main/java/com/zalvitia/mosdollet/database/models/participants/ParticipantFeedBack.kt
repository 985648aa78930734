/*
 * Holds one participant's feedback on one activity: an optional assessment value, a comment, and
 * the comment's date and time strings.
 */
package com.zalvitia.mosdollet.database.models.participants

class ParticipantFeedBack{
    var activityId: Long = 0L

    var participantId: Long = 0L

    var assessmentInventory: Int? = null

    var userComment: String? = null

    var commentDate: String? = null

    var commentTime: String? = null

    /**
     * The empty constructor leaves both ids at 0; the two-argument one sets only the ids and
     * leaves every feedback field null.
     */
    constructor();
    constructor(
        activityId: Long,
        participantId: Long
    ) {
        this.activityId = activityId
        this.participantId = participantId
    }

    /**
     * commentDate and commentTime are excluded, so two feedbacks with the same assessment and
     * comment but different timestamps compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ParticipantFeedBack) return false
        if(activityId !=  other.activityId) return false
        if(participantId != other.participantId) return false
        if(assessmentInventory != other.assessmentInventory) return false
        if(userComment != other.userComment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = activityId.hashCode()
        result = 31 * result + participantId.hashCode()
        result = 31 * result + (assessmentInventory?.hashCode() ?: 0)
        result = 31 * result + (userComment?.hashCode() ?: 0)
        return result
    }

}
