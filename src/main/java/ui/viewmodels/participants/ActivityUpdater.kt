/*
 * Function object that publishes each activity it receives to the edit view model's LiveData, then
 * returns it unchanged.
 */
package ui.viewmodels.participants

import com.zalvitia.mosdollet.database.models.activities.Activity

internal class ActivityUpdater(private val viewModel: FeedbackEditViewModel) : (Activity) -> Activity {
    override operator fun invoke(activity: Activity): Activity {
        viewModel.activityLiveData.value = activity
        return activity
    }
}
