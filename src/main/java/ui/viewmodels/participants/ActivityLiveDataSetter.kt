/*
 * Function object that posts the given activity, null included, to activityLiveData and returns it
 * unchanged.
 */
package ui.viewmodels.participants

import com.zalvitia.mosdollet.database.models.activities.Activity

class ActivityLiveDataSetter(val viewModel: ParticipantFragmentViewModel) : (Activity?) -> Activity? {
    override operator fun invoke(activity: Activity?): Activity? {
        viewModel.activityLiveData.value = activity
        return activity
    }
}
