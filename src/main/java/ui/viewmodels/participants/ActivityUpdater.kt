package ui.viewmodels.participants

import com.zalvitia.mosdollet.database.models.activities.Activity

/**
 * This passes the activity through unchanged after publishing it. Setting .value means it must be
 * invoked on the main thread.
 */
internal class ActivityUpdater(private val view: FeedbackEditViewModel) : (Activity) -> Activity {
    override operator fun invoke(activity: Activity): Activity {
        view.activityLiveData.value = activity
        return activity
    }
}
