/*
 * Pushes an activity, possibly null, into the view model's live data and returns it unchanged for
 * further mapping.
 */
package app.activities.viewmodels

import com.zalvitia.mosdollet.database.models.activities.Activity

class ActivityLiveDataUpdater(private val viewModel: ActivityViewModel): Function1<Activity?, Activity?> {

    override fun invoke(activity: Activity?): Activity? {

        viewModel.activityData.value = activity
               return activity

    }

}
