/*
 * Declares storage for the participants of an activity, their data rows and their per-participant
 * feedback. Single inserts go through insertParticipant, which also backs getId, so BaseDao's
 * upsert-based getId is bypassed here. Reset and delete calls are scoped either to a whole
 * activity or to one participant. Manual participants have their own id lookup and deletes.
 */
package app.activity.dao

import com.zalvitia.mosdollet.database.models.participants.ParticipantData
import com.zalvitia.mosdollet.database.models.participants.ParticipantDataEntity
import com.zalvitia.mosdollet.database.models.participants.ParticipantEntity
import com.zalvitia.mosdollet.database.models.participants.ParticipantFeedBack

abstract class ParticipantDao : BaseDao<ParticipantEntity>() {

    abstract fun getParticipants(id: Long): List<ParticipantData>

    /**
     * Nullable: a participant may have no feedback for the activity, and getParticipantFeedback
     * passes that null through unchanged.
     */
    abstract fun getFeedback(activityId: Long, participantId: Long): ParticipantFeedBack?

    fun getParticipantFeedback(activityId: Long, participantId: Long) = getFeedback(activityId, participantId)

    abstract fun countParticipants(id: Long): Int

    abstract fun getParticipantsByGroup(activityId: Long): List<ParticipantData>

    /**
     * The parameter is typed Any, so nothing here restricts what is inserted. getId passes a
     * ParticipantEntity.
     */
    abstract fun insertParticipant(participant: Any): Long

    override fun getId(entity: ParticipantEntity) = insertParticipant(entity)

    abstract fun insertOrUpdateParticipants(participants: List<ParticipantEntity>)

    abstract fun insertParticipantDataList(participantsData: List<ParticipantDataEntity>)

    abstract fun insertParticipantData(participantData: ParticipantDataEntity): Long

    /**
     * Nullable result, so callers must handle the case where no manual id is returned.
     */
    abstract fun getLastManualId(): Long?

    abstract fun findParticipantByNameAndPhone(activityId: Long, fullName: String, phone: String): ParticipantData?

    abstract fun update(participantData: ParticipantDataEntity)

    abstract fun deleteManualParticipantById(participantId: Long)

    abstract fun deleteManualParticipants(activityId: Long)

    abstract fun deleteFeedback(activityId: Long, participantId: Long)

    abstract fun resetVisitedByActivity(activityId: Long)

    abstract fun resetVisitedByParticipant(participantId: Long)

    abstract fun deleteFeedBackByActivity(activityId: Long)

    abstract fun deleteAllParticipants()

    abstract fun deleteAll()

    abstract fun insertFeedback(feedback: ParticipantFeedBack)

    abstract fun updateFeedback(feedback: ParticipantFeedBack)

}
