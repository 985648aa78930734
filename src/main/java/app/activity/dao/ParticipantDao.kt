package app.activity.dao

import com.zalvitia.mosdollet.database.models.participants.ParticipantData
import com.zalvitia.mosdollet.database.models.participants.ParticipantEntity
import com.zalvitia.mosdollet.database.models.participants.ParticipantFeedBack

abstract class ParticipantDao : BaseDao<ParticipantEntity>() {

    abstract fun getParticipants(id: Long): List<ParticipantData>

    abstract fun getFeedback(participantId: Long, feedbackId: Long): ParticipantFeedBack?

    abstract fun countParticipants(id: Long): Int

    abstract fun getParticipantsByGroup(groupId: Long): List<ParticipantData>

}
