/*
 * Reads and clears activity data for the screens through the DAOs of the database that
 * BaseRepository holds. Single lookups return LiveData for the caller to observe. Range and date
 * lookups are plain blocking reads. History and return work runs in suspend functions, two of them
 * through helper coroutine classes built with the current scope.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.common.DateUtils

import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.network.api.Api

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ActivityRepository(
    api: Api,
    appDataBase: AppDataBase
): BaseRepository(api, appDataBase) {

    /**
     * getActivity and getActivityById below are aliases of this call.
     */
    fun observeActivity(id: Long): LiveData<Activity> = dataBase.activityDao.getById(id)

    fun getActivity(id: Long) = observeActivity(id)

    fun getActivityById(id: Long) = observeActivity(id)

    /**
     * minOf and maxOf let the dates come in either order: from 5000 ms and to 1000 ms still query
     * 1000 to 5000.
     */
    fun getActivitiesInRange(from: Date, to: Date): List<Activity> =
        dataBase.activityDao().getActivitiesInRange(minOf(from.time, to.time), maxOf(from.time, to.time))

    /**
     * The date is matched as the string DateUtils.formatDateDotted gives for it, not as a
     * timestamp.
     */
    fun getActivitiesForDate(date: Date): List<Activity> =
        dataBase.activityDao().getActivitiesForDate(DateUtils.formatDateDotted(date))

    /**
     * The overload without dates below is a separate path with a fixed cutoff.
     */
    suspend fun getInHistory(from: Date, to: Date) = coroutineScope { GetInHistoryCoroutine(this, this@ActivityRepository, from, to)() }

    suspend fun getInHistoryInRange(from: Date, to: Date) = getInHistory(from, to)

    suspend fun returnActivity(id: Long) = coroutineScope { ReturnActivityCoroutine(this, this@ActivityRepository, id)() }

    /**
     * Cutoff is 31 days before now, passed as epoch milliseconds.
     */
    suspend fun getInHistory(): List<Activity> = withContext(Dispatchers.IO) {
        with (dataBase.activityDao) {
            // Calendar.add with DAY_OF_MONTH -31 rolls back across month and year ends; .time.time
            // turns the Date into milliseconds.
            getInHistory(Calendar.getInstance().apply { this.add(Calendar.DAY_OF_MONTH, -31) }.time.time)
        }
    }

    /**
     * Participants go first, then lessons, then activities, all on the IO dispatcher.
     */
    suspend fun deleteActivitiesData() {
        withContext(Dispatchers.IO) {
            dataBase.participantDao.deleteAllParticipants()
            with (dataBase.participantDao) {
                deleteAll()
            }
            with (dataBase.activityDao) {
                deleteAll()
            }
        }
    }
}
