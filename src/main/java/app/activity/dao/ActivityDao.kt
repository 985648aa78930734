package app.activity.dao

import androidx.lifecycle.LiveData
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.database.models.activities.ActivityEntity

abstract class ActivityDao : BaseDao<ActivityEntity>() {

    abstract fun getAllActivities(): MutableList<Activity>

    abstract fun getActivities(): List<Activity>

    abstract fun getActivitiesForDate(date: String): List<Activity>

    abstract fun getById(id: Long): LiveData<Activity>

    abstract fun getInHistory(since: Long): List<Activity>

    abstract fun getInHistoryActivities(from: Long, to: Long): List<Activity>

    abstract fun getActivitiesInRange(from: Long, to: Long): List<Activity>

    abstract fun markInHistory(id: Long)

    abstract fun deleteAll()

    fun updateParticipantsCount(id: Long, count: Int) = updateWasSent(id, count)

    abstract fun deleteById(id: Long)

    abstract fun updateStatus(id: Long, status: Int)

    abstract fun updateWasSent(activityId: Long, count: Int)

    abstract fun updateSection(id: Long, section: Int)

    abstract fun updateParentId(id: Long, parentId: Long?)

    abstract fun updateFlag(id: Long, flag: Int)

}
