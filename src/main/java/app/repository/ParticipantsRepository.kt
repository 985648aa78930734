/*
 * Keeps the participants of an activity in the local database through the inherited dataBase's
 * participantDao, and returns them as lists or single matches. Status lists and name searches load
 * a whole group and filter it in memory, by record status and by a fuzzy score on the full name.
 * Manual participants get ids from a counter, and a link row ties each one to the activity.
 * Deleting, marking a participant as not visited and resetting an activity are handed to helper
 * objects that receive a coroutine scope and this repository.
 */
package app.repository

import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.database.models.participants.ParticipantData
import com.zalvitia.mosdollet.database.models.participants.ParticipantDataEntity
import com.zalvitia.mosdollet.database.models.participants.ParticipantEntity
import com.zalvitia.mosdollet.network.api.Api
import com.zalvitia.mosdollet.network.responses.RecordStatusType
import app.activity.dao.ParticipantDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import me.xdrop.fuzzywuzzy.FuzzySearch

class ParticipantsRepository(api: Api, appDataBase: AppDataBase) :
    BaseRepository(api, appDataBase) {

    suspend fun deleteParticipant(participantId: Long) {
        // The deleter runs on the IO dispatcher and gets both the scope and this repository, so it
        // can start child work and call back into these methods.
        withContext(Dispatchers.IO) {
            ManualParticipantDeleter(this, this@ParticipantsRepository, participantId).delete()
        }
    }

    fun deleteFeedback(activityId: Long, participantId: Long) {
        dataBase.participantDao().deleteFeedback(activityId, participantId)
    }

    fun getActivityParticipants(activityId: Long) =
        dataBase.participantDao().getParticipants(activityId)

    /**
     * The active, inactive and paused lists each reload the full group and keep only rows whose
     * status maps to one value.
     */
    fun getActiveParticipants(activityId: Long) =
        dataBase.participantDao().getParticipantsByGroup(activityId).filter { RecordStatusType.findByType(it.participant?.classRecordStatusId) == RecordStatusType.ACTIVE }

    fun getInactiveParticipants(activityId: Long) =
        dataBase.participantDao().getParticipantsByGroup(activityId).filter { RecordStatusType.findByType(it.participant?.classRecordStatusId) == RecordStatusType.NO_ACTIVE }

    fun getPausedParticipants(activityId: Long) =
        dataBase.participantDao().getParticipantsByGroup(activityId).filter { RecordStatusType.findByType(it.participant?.classRecordStatusId) == RecordStatusType.PAUSE }

    fun addManualParticipant(
        activityId: Long,
        firstName: String,
        secondName: String,
        patronymic: String?,
        phone: String,
        skmSerial: String?,
        skmNumber: String?,
        requiredDocuments: Boolean,
        bySkm: Boolean
    ): Long {
        // Manually added participants get ids counting up from 1000000000
        val id = dataBase.participantDao().getLastManualId()?.plus(1L) ?: 1000000000L
        // For example, a last manual id of 1000000004 gives 1000000005, and an empty table gives
        // 1000000000.
        val participant = ParticipantEntity(
            id,
            firstName,
            secondName,
            patronymic,
            phone,
            skmSerial,
            skmNumber,
            requiredDocuments
        )
        // The participant row goes to the DAO first, and getId's result is discarded. The link row
        // below reuses the same computed id.
        dataBase.participantDao().getId(participant)
        val participantData = ParticipantDataEntity(
            activityId,
            id,
            true,
            bySkm
        )
        // Returns whatever insertParticipantData reports for the link row. The participant is
        // linked with the flag true and with bySkm.
        return dataBase.participantDao().insertParticipantData(participantData)
    }

    fun findParticipantByNameAndPhone(
        activityId: Long,
        firstName: String,
        secondName: String,
        patronymic: String?,
        phone: String
    ): ParticipantData? {
        // Prefix pattern for LIKE on the concatenated full name
        val fullNameEdited =
            if (patronymic.isNullOrEmpty()) "$secondName$firstName%" else "$secondName$firstName$patronymic%"
        return dataBase.participantDao().findParticipantByNameAndPhone(activityId, fullNameEdited, phone)
    }

    fun searchActiveParticipants(activityId: Long, searchClause: String) =
        dataBase.participantDao().getParticipantsByGroup(activityId).filter {
            val participant = it.participant
            // The order is first name, patronymic, then second name. A null part is formatted as
            // the text "null".
            val fullName = String.format(
                "%s %s %s",
                participant?.firstName,
                participant?.patronymic,
                participant?.secondName
            )
            // partialRatio scores the best-matching substring from 0 to 100, and the test is
            // strictly greater than 85, so a score of exactly 85 is dropped. A query that appears
            // whole in the name scores 100.
            val fuzzy = FuzzySearch.partialRatio(searchClause, fullName)
            fuzzy > 85 && RecordStatusType.findByType(participant?.classRecordStatusId) == RecordStatusType.ACTIVE
        }

    fun searchParticipants(activityId: Long, searchClause: String) =
        dataBase.participantDao().getParticipants(activityId).filter {
            val participant = it.participant
            val fullName = String.format(
                "%s %s %s",
                participant?.firstName,
                participant?.patronymic,
                participant?.secondName
            )
            val fuzzy = FuzzySearch.partialRatio(searchClause, fullName)
            fuzzy > 85
        }

    fun findParticipantBySkmNumber(activityId: Long, searchNumber: String): ParticipantData? {
        // An empty query would be contained in every non-null SKM number, so without this check
        // the first numbered participant would match.
        if (searchNumber.isEmpty()) {
            return null
        }
        // Group rows come before activity rows, so a participant in both lists is found at its
        // group position. Matching is by substring: "123" matches "0012345".
        val allParticipantInLesson = dataBase.participantDao().run { getParticipantsByGroup(activityId) + getParticipants(activityId) }
        return allParticipantInLesson.firstOrNull {
            it.participant?.skmNumber?.contains(searchNumber) == true
        }
    }

    fun searchInactiveParticipants(activityId: Long, searchClause: String) =
        dataBase.participantDao().getParticipantsByGroup(activityId).filter {
            val participant = it.participant
            val fullName = String.format(
                "%s %s %s",
                participant?.firstName,
                participant?.patronymic,
                participant?.secondName
            )
            val fuzzy = FuzzySearch.partialRatio(searchClause, fullName)
            fuzzy > 85 && RecordStatusType.findByType(participant?.classRecordStatusId) == RecordStatusType.NO_ACTIVE
        }

    fun searchPausedParticipants(activityId: Long, searchClause: String) =
        dataBase.participantDao().getParticipantsByGroup(activityId).filter {
            val participant = it.participant
            val fullName = String.format(
                "%s %s %s",
                participant?.firstName,
                participant?.patronymic,
                participant?.secondName
            )
            val fuzzy = FuzzySearch.partialRatio(searchClause, fullName)
            fuzzy > 85 && RecordStatusType.findByType(participant?.classRecordStatusId) == RecordStatusType.PAUSE
        }

    fun updateParticipant(participantData: ParticipantData) {
        dataBase.participantDao().update(participantData)
    }

    /**
     * The cast throws if the DAO is any other implementation.
     */
    fun getDaoParticipant() = dataBase.participantDao() as ParticipantDaoImpl

    fun findParticipant(activityId: Long, searchNumber: String) = findParticipantBySkmNumber(activityId, searchNumber)

    fun getParticipantDataBySkmNumber(activityId: Long, searchNumber: String) = findParticipantBySkmNumber(activityId, searchNumber)

    fun saveParticipantData(participantData: ParticipantData) = updateParticipant(participantData)

    /**
     * Runs the helper object's invoke inside coroutineScope, which returns only after any children
     * the helper starts in that scope finish.
     */
    suspend fun setNotVisit(participantId: Long) = coroutineScope { SetNotVisitCoroutine(this, this@ParticipantsRepository, participantId)() }

    fun setNotVisited(activityId: Long, participantId: Long) {
        // Feedback is deleted before the visit is reset, and runBlocking holds the calling thread
        // until setNotVisit completes.
        deleteFeedback(activityId, participantId)
        runBlocking { setNotVisit(participantId) }
    }

    /**
     * Works like setNotVisit, but the helper receives the activity id instead of a participant id.
     */
    suspend fun resetActivityParticipants(activityId: Long) = coroutineScope { ResetRegisteredParticipantsCoroutine(this, this@ParticipantsRepository, activityId)() }

    fun deleteManualParticipants(activityId: Long) = dataBase.participantDao().deleteManualParticipants(activityId)
}
