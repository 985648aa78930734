/*
 * Implements a one-argument function that stores the given activity in
 * ReviewsViewModel.activityLiveData and returns it unchanged.
 */
package ui.viewmodels.participants

import com.zalvitia.mosdollet.database.models.activities.Activity

class ReviewActivitySetter constructor(private val viewModel: ReviewsViewModel) : (Activity?) -> Activity? {
    override fun invoke(activity: Activity?): Activity? {
        viewModel.activityLiveData.value = activity
        return activity
    }
}
