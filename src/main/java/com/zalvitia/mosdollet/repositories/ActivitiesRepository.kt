package com.zalvitia.mosdollet.repositories

import androidx.lifecycle.LiveData

import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.network.api.Api

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivitiesRepository(
    api: Api,
    appDataBase: AppDataBase
): BaseRepository(api, appDataBase) {

    fun observeActivity(id: Long): LiveData<Activity> = dataBase.activityDao.getById(id)

    /**
     * Cutoff is 31 days before now, passed as epoch milliseconds.
     */
    suspend fun getInHistory(): List<Activity> = withContext(Dispatchers.IO) {
        with (dataBase.activityDao) {
            getInHistory(Calendar.getInstance().apply { this.add(Calendar.DAY_OF_MONTH, -31) }.time.time)
        }
    }

    /**
     * Participants go first, then lessons, then activities, all on the IO dispatcher.
     */
    suspend fun deleteActivitiesData() {
        withContext(Dispatchers.IO) {
            dataBase.lessonDao.deleteAllParticipants()
            with (dataBase.lessonDao) {
                deleteAll()
            }
            with (dataBase.activityDao) {
                deleteAll()
            }
        }
    }
}
