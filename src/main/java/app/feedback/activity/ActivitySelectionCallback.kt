package app.feedback.activity

import com.zalvitia.mosdollet.database.models.activities.Activity

class ActivitySelectionCallback(private val activitiesViewModel: ActivityFeedbackViewModel) :
    (Activity) -> Activity {

    /**
     * Publishes the chosen activity to observers and returns it unchanged.
     */
    override fun invoke(activity: Activity): Activity {
        activitiesViewModel.activityLiveData.value = activity
        return activity
    }

}
