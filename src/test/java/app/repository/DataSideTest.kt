/*
 * Exercises repositories, DAOs, network handlers and the report worker against a StandInServer,
 * whose URL goes into the mosdollet.api.url property before each test. Repositories and the
 * database are read from the current Koin context on every access instead of being held, because
 * tearDown stops Koin after each test. Network calls yield LiveData of Resource. await pumps the
 * Robolectric main looper until a value passes its check, so the logins and fetches inside one
 * test complete in order.
 */
package app.repository

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.common.AesCrypto
import app.database.feedback.FeedbackAnswer
import app.database.feedback.FeedbackBase
import com.google.gson.JsonParser
import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.database.models.participants.ParticipantDataEntity
import com.zalvitia.mosdollet.database.models.participants.ParticipantEntity
import com.zalvitia.mosdollet.network.api.Resource
import com.zalvitia.mosdollet.network.api.Status
import com.zalvitia.mosdollet.network.api.networkCall
import com.zalvitia.mosdollet.network.responses.LoginResponse
import com.zalvitia.mosdollet.workers.SendReportWorker
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DataSideTest {
    private val server = StandInServer()
    /**
     * MainScope runs networkCall's coroutines on the main dispatcher, which advances as await
     * idles the main looper.
     */
    private val scope = MainScope()
    private val db get() = KoinContextHandler.get().get<AppDataBase>()
    private val activities get() = KoinContextHandler.get().get<ActivityRepository>()
    private val users get() = KoinContextHandler.get().get<UserRepository>()

    @Before
    fun setUp() {
        // Set before any network call in the test, so requests go to this server.
        System.setProperty("mosdollet.api.url", server.start())
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * The default check accepts a Resource whose status has left WAIT; any other value type needs
     * its own done, or the cast throws.
     */
    private fun <T> await(data: LiveData<T>, done: (T) -> Boolean = { (it as Resource<*>).status != Status.WAIT }): T {
        var value: T? = null
        // observeForever needs no lifecycle owner and keeps value at the latest update.
        data.observeForever { value = it }
        val end = System.currentTimeMillis() + 20000
        // Loops until done accepts the latest value or 20 s pass. idle() runs queued main-looper
        // work, and the short sleep gives background threads time.
        while (value?.let(done) != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If no value ever arrived, !! throws; a value that never satisfied done is returned as it
        // is.
        return value!!
    }

    /**
     * The result LiveData is mapped through LoginResultHandler before awaiting, and the mapped
     * LiveData only runs its function while observed, so awaiting it is what makes the handler
     * store the user.
     */
    private fun login(login: String, password: String) =
        await(networkCall(scope, LoginCallHandlerSetup(users, login, password)).map(LoginResultHandler(users)))!!

    private fun fetchLessons() = await(networkCall(scope, GetLessonsHandler(activities)).map(SaveLessonsResultHandler(activities)))!!

    /**
     * A provider login stores role m_provider and an encrypted token that getToken decrypts. A
     * coordinator login stores no role, a wrong password gives ERROR, and a guest login succeeds
     * but stores no user.
     */
    @Test
    fun loginStoresUserWithEncryptedTokenAndItsSingleRole() {
        val resource = login("provider", "provider123")
        val token = (resource.data as LoginResponse).token
        val user = users.getCurrentUser()!!
        assertEquals("m_provider", user.role)
        assertNotEquals(token, user.token)
        assertEquals(token, AesCrypto.decrypt(user.token!!))
        assertEquals(token, users.getToken())
        // deleteUserData runs between logins so that getCurrentUser reads the next login's user.
        runBlocking { users.deleteUserData() }
        login("coordinator", "coordinator123")
        assertNull(users.getCurrentUser()!!.role)
        assertEquals(Status.ERROR, login("provider", "wrong").status)
        runBlocking { users.deleteUserData() }
        // No role the app knows: the login succeeds and no user is stored.
        assertEquals(Status.SUCCESS, login("guest", "guest123").status)
        assertNull(users.getCurrentUser())
    }

    @Test
    fun lessonsFetchSavesEverythingAndTodaysListShowsTodaysLessons() {
        login("provider", "provider123")
        assertEquals(Status.SUCCESS, fetchLessons().status)
        // Today's list is read from what the fetch stored, not from the server.
        val today = activities.getActivitiesForDate(Date())
        // 104 began three hours ago: before 03:00 that was yesterday.
        val ended = if (java.time.LocalTime.now().hour >= 3) setOf(104L) else emptySet()
        assertEquals(setOf(101L, 102L, 103L) + ended, today.map { it.id }.toSet())
        assertTrue(today.all { it.territoryCenter != null && it.organization != null && it.group != null && it.address != null })
        // All 8 fetched activities are stored, not only today's.
        assertEquals(8, db.activityDao().getActivities().size)
        assertEquals(6, db.participantDao().getParticipantsByGroup(101).size)
        assertEquals(1L, KoinContextHandler.get().get<ParticipantsRepository>().findParticipant(101, "000101")?.participantId)
        runBlocking {
            val koin = KoinContextHandler.get()
            assertEquals(setOf(1L, 2L), koin.get<OrganizationRepository>().fetchOrganizations().map { it.organizationId }.toSet())
            assertEquals(setOf(1L, 2L), koin.get<TerritoryCenterSource>().load().map { it.territoryId }.toSet())
            assertEquals(setOf(1L, 2L, 3L), koin.get<GroupRepository>().fetchGroups().map { it.groupId }.toSet())
            assertEquals(setOf(1L, 2L, 3L), koin.get<AddressRepository>().fetchAddresses().map { it.addressId }.toSet())
        }
    }

    @Test
    fun workerSendsVisitedGroupAndManualParticipantsAndMarksTheLessonSent() {
        login("provider", "provider123")
        fetchLessons()
        val dao = db.participantDao()
        // Marks participants 2 and 5 of group 104 as visited; the report must list exactly these
        // as visited.
        dao.getParticipantsByGroup(104).filter { it.participantId in setOf(2L, 5L) }.forEach { dao.update(it.apply { visited = true }) }
        // getId inserts a new participant, and the data row with activity 104 makes it appear in
        // the report's registeredDuringEvent list.
        dao.getId(ParticipantEntity(1000000000L, "Иван", "Новиков", null, "+79000000000", null, null, false))
        dao.insertParticipantData(ParticipantDataEntity(104, 1000000000L, true, false))

        // The worker reads its activity id from the activity_id_extra input key.
        val work = OneTimeWorkRequestBuilder<SendReportWorker>().setInputData(workDataOf("activity_id_extra" to 104L)).build()
        val manager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        manager.enqueue(work)
        // This await waits for the work state SUCCEEDED instead of a Resource status.
        await(manager.getWorkInfoByIdLiveData(work.id)) { it?.state == WorkInfo.State.SUCCEEDED }

        // single() fails the test unless exactly one report reached the server.
        val (id, body) = server.sentReports.single()
        assertEquals(104L, id)
        val participants = JsonParser.parseString(body).asJsonObject["participants"].asJsonObject
        val visited = participants["attendance_sheet"].asJsonArray.map { it.asJsonObject }.filter { it["visited"].asBoolean }.map { it["id"].asLong }
        assertEquals(setOf(2L, 5L), visited.toSet())
        assertEquals("Новиков", participants["registeredDuringEvent"].asJsonArray.single().asJsonObject["secondName"].asString)
        // Fetching again stores the server's view of lesson 104, which now says it was sent, is in
        // history and counts 3 participants.
        fetchLessons()
        val sent = db.activityDao().getActivities().single { it.id == 104L }
        assertTrue(sent.wasSent && sent.inHistory)
        assertEquals(3, sent.participantsCount)
        assertTrue(db.activityDao().getUnsentActivities().none { it.id == 104L })
    }

    @Test
    fun questionnaireKeepsQuestionIdsAndUpdatesItsAnswers() {
        login("provider", "provider123")
        // The questionnaire is loaded before the lesson fetch; getQuestions below reads what it
        // stored.
        assertEquals(Status.SUCCESS, await(KoinContextHandler.get().get<FeedbackRepository>().observeFeedback(scope))!!.status)
        fetchLessons()
        val feedbackDao = db.feedbackDao()
        val feedbackId = feedbackDao.insertFeedback(FeedbackBase(101))
        val questions = feedbackDao.getQuestions()
        // One answer per question, all tied to the newly inserted feedback id.
        feedbackDao.insertAnswers(questions.map { FeedbackAnswer(feedbackId, it.id!!) })
        val stored = feedbackDao.getFeedback(101)!!
        // Answers come back in question order, each with valueId equal to its question's id.
        assertEquals(questions.map { it.id }, stored.answers!!.map { it.valueId })
        // onEach sets selected on the stored answers and passes the same list to updateAnswers.
        feedbackDao.updateAnswers(stored.answers!!.onEach { it.selected = true })
        assertTrue(feedbackDao.getFeedback(101)!!.answers!!.all { it.selected })
    }

    @Test
    fun restorePasswordSucceedsOnAnEmptyBody() {
        // The server answers this request with an empty body, which must still count as SUCCESS.
        val resource = await(networkCall(scope, SendPasswordEmailHandlerSetup(users, "provider@example.org")))
        assertEquals(Status.SUCCESS, resource.status)
    }
}
