package app.activity.dao

import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.database.models.activities.ActivityEntity

abstract class ActivityDao : BaseDao<ActivityEntity>() {

    abstract fun getAllActivities(): List<Activity>

    abstract fun deleteById(id: Long)

    abstract fun updateStatus(id: Long, status: Int)

    abstract fun updateWasSent(id: Long, wasSent: Int)

    abstract fun updateSection(id: Long, section: Int)

    abstract fun updateParentId(id: Long, parentId: Long?)

    abstract fun updateFlag(id: Long, flag: Int)

}
