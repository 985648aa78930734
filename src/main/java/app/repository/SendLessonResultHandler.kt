package app.repository

import app.database.flag.BoolFlag
import com.zalvitia.mosdollet.network.api.Resource
import com.zalvitia.mosdollet.network.api.Status
import java.util.Date

class SendLessonResultHandler(private val repository: ActivityRepository, private val activityId: Long) : (Resource<*>?) -> Resource<*>? {
    override fun invoke(resource: Resource<*>?): Resource<*>? {
        if (resource?.status == Status.SUCCESS) {
            repository.dataBase.activityDao().apply {
                updateSection(activityId, BoolFlag.FALSE.raw)
                deleteById(activityId)
                updateFlag(activityId, BoolFlag.TRUE.raw)
                updateStatus(activityId, BoolFlag.TRUE.raw)
                // The parent id holds the send time in epoch milliseconds.
                updateParentId(activityId, Date().time)
                // The sent count is the number of participants linked to this activity.
                updateWasSent(activityId, repository.dataBase.participantDao().countParticipants(activityId))
            }
        }

        if (resource?.status ?: null == Status.ERROR) {
            // On error only the section flag is raised. Loading and null resources change nothing.
            repository.dataBase.activityDao().updateSection(activityId, BoolFlag.TRUE.raw)
        }
        return resource
    }
}
