/*
 * Declares the storage operations for activities. Reads return Activity as lists, except getById,
 * which returns LiveData that callers observe rather than read at once. Writes change single
 * fields by id, and flags such as inHistory, sendingFailed and wasSent are passed as Int. Bulk
 * entity writes come from BaseDao over ActivityEntity.
 */
package app.activity.dao

import androidx.lifecycle.LiveData
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.database.models.activities.ActivityEntity

abstract class ActivityDao : BaseDao<ActivityEntity>() {

    abstract fun getUnsentActivities(): MutableList<Activity>

    abstract fun getActivities(): List<Activity>

    abstract fun getActivitiesForDate(date: String): List<Activity>

    abstract fun getById(id: Long): LiveData<Activity>

    abstract fun getInHistory(since: Long): List<Activity>

    abstract fun getInHistoryActivities(from: Long, to: Long): List<Activity>

    abstract fun getActivitiesInRange(from: Long, to: Long): List<Activity>

    abstract fun markInHistory(id: Long)

    abstract fun deleteAll()

    abstract fun markWasSent(id: Long)

    abstract fun updateInHistory(id: Long, inHistory: Int)

    abstract fun updateParticipantsCount(id: Long, participantsCount: Int)

    abstract fun updateSendingFailed(id: Long, sendingFailed: Int)

    /**
     * Takes a nullable Long, so a caller can pass null as the send time.
     */
    abstract fun updateSendTime(id: Long, sendTime: Long?)

    abstract fun updateWasSent(id: Long, wasSent: Int)

}
