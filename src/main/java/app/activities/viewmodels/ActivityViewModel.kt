/*
 * Holds one activity's id, its repositories and the live data that ActivityLiveDataUpdater fills.
 */
package app.activities.viewmodels

import androidx.lifecycle.MutableLiveData
import app.activities.base.BaseViewModel
import app.repository.ActivityRepository
import app.repository.ParticipantsRepository
import com.zalvitia.mosdollet.database.models.activities.Activity

class ActivityViewModel(
    val activityId: Long,
    val activitiesRepository: ActivityRepository,
    val participantsRepository: ParticipantsRepository
): BaseViewModel() {

    /**
     * Stays empty until an updater sets it, and null is a possible value.
     */
    val activityData = MutableLiveData<Activity>()

}
