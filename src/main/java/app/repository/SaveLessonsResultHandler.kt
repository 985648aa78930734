/*
 * Writes a successful lessons response into the local database and hands the same resource back,
 * so it can sit in a result chain. Nothing is written for a null or non-success resource or for
 * null data. Lookup tables go in first, then participants, then activities and the links between
 * lessons and participants, with each activity keeping its stored send state.
 */
package app.repository

import com.zalvitia.mosdollet.database.models.activities.ActivityEntity
import com.zalvitia.mosdollet.database.models.activities.AddressEntity
import com.zalvitia.mosdollet.database.models.activities.GroupEntity
import com.zalvitia.mosdollet.database.models.activities.OrganizationEntity
import com.zalvitia.mosdollet.database.models.activities.TerritoryCenterEntity
import com.zalvitia.mosdollet.database.models.participants.ParticipantDataEntity
import com.zalvitia.mosdollet.database.models.participants.ParticipantEntity
import com.zalvitia.mosdollet.network.api.Resource
import com.zalvitia.mosdollet.network.api.Status
import com.zalvitia.mosdollet.network.responses.LessonsResponse

class SaveLessonsResultHandler(private val repository: ActivityRepository) : (Resource<LessonsResponse>?) -> Resource<LessonsResponse>? {
    override fun invoke(resource: Resource<LessonsResponse>?): Resource<LessonsResponse>? {
        // Only a success status yields data. Any other status leaves response null and skips every
        // write below.
        val response = if (resource?.status == Status.SUCCESS) resource.data else null

        response?.let {
            val tcsoEntities =
                response.tcsos.map { TerritoryCenterEntity(it) }
            val organizationEntities =
                response.organization.map { OrganizationEntity(it) }
            val groupEntities = response.groups.map { GroupEntity(it) }
            val addressEntities = response.addresses.map { AddressEntity(it) }
            repository.dataBase.territoryCenterDao().insert(tcsoEntities)
            repository.dataBase.organizationDao().insert(organizationEntities)
            repository.dataBase.groupDao().insert(groupEntities)
            repository.dataBase.addressDao().insert(addressEntities)

            // Participants are stored before the participant data rows that refer to them by id.
            val participantList =
                    response.participants.map {
                        ParticipantEntity(it)
                    }.toList()

            repository.dataBase.participantDao().insertOrUpdateParticipants(participantList)

            val activityList = mutableListOf<ActivityEntity>()
            val participantsData = mutableListOf<ParticipantDataEntity>()

            // Each lesson gives one activity row and one link row per listed participant id, so a
            // lesson with three ids adds three links.
            response.events.forEach { lesson ->
                activityList.add(ActivityEntity(lesson))
                lesson.participants.forEach { participantId ->
                    participantsData.add(
                            ParticipantDataEntity(lesson.id, participantId)
                    )
                }
            }
            // Keep the locally stored send state of activities that are already saved
            repository.dataBase.activityDao().getActivities().toMutableList().let { dbActivities ->
                val dbActivitiesMap = dbActivities.associateBy { it.id!! }

                // An activity that is already stored, say with wasSent and inHistory set, keeps
                // those flags and its send time, so a refresh does not make a sent activity look
                // unsent. New activities keep the values built from the lesson.
                activityList.forEach { activity ->
                    dbActivitiesMap[activity.id]?.let { dbActivity ->
                        activity.apply {
                            // The participant count also comes from the stored row and replaces
                            // the value built from the lesson.
                            participantsCount = dbActivity.participantsCount
                            wasSent = dbActivity.wasSent
                            sendingFailed = dbActivity.sendingFailed
                            inHistory = dbActivity.inHistory
                            sendTime = dbActivity.sendTime
                        }
                    }
                }
            }
            repository.dataBase.activityDao().insertUnsaved(activityList)
            repository.dataBase.participantDao().insertParticipantDataList(participantsData)
        }

        return resource
    }
}
