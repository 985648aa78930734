/*
 * Records the outcome of sending one activity in its local row and passes the resource back
 * unchanged. Success marks the activity sent and in history. An error only flags the failure.
 */
package app.repository

import app.database.flag.BoolFlag
import com.zalvitia.mosdollet.network.api.Resource
import com.zalvitia.mosdollet.network.api.Status
import java.util.Date

class SendLessonResultHandler(private val repository: ActivityRepository, private val activityId: Long) : (Resource<*>?) -> Resource<*>? {
    override fun invoke(resource: Resource<*>?): Resource<*>? {
        if (resource?.status == Status.SUCCESS) {
            repository.dataBase.activityDao().apply {
                updateSendingFailed(activityId, BoolFlag.FALSE.raw)
                markWasSent(activityId)
                updateWasSent(activityId, BoolFlag.TRUE.raw)
                updateInHistory(activityId, BoolFlag.TRUE.raw)
                // The send time is in epoch milliseconds.
                updateSendTime(activityId, Date().time)
                // The stored count is the number of participant data rows linked to this activity
                // at the moment of success.
                updateParticipantsCount(activityId, repository.dataBase.participantDao().countParticipants(activityId))
            }
        }

        if (resource?.status ?: null == Status.ERROR) {
            // On error only the sending-failed flag is raised. Loading and null resources change
            // nothing.
            repository.dataBase.activityDao().updateSendingFailed(activityId, BoolFlag.TRUE.raw)
        }
        return resource
    }
}
