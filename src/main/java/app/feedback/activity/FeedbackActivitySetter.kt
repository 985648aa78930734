/*
 * Acts as a function from Activity to Activity that also stores its argument in the view model's
 * activity LiveData.
 */
package app.feedback.activity

import com.zalvitia.mosdollet.database.models.activities.Activity

class FeedbackActivitySetter(private val viewModel: ActivityFeedbackViewModel) :
    (Activity) -> Activity {

    /**
     * Publishes the chosen activity to observers and returns it unchanged.
     */
    override fun invoke(activity: Activity): Activity {
        // Setting LiveData.value directly needs the main thread.
        viewModel.activityLiveData.value = activity
        return activity
    }

}
