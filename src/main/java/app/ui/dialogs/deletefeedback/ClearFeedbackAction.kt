/*
 * Callable action that deletes the current activity's stored feedback through the view model's
 * database access and then pops the fragment off the navigation back stack.
 */
package app.ui.dialogs.deletefeedback

import androidx.navigation.fragment.NavHostFragment
import com.zalvitia.mosdollet.ui.fragments.feedback.ActivityFeedbackFragment

class ClearFeedbackAction(private val fragment: ActivityFeedbackFragment) : () -> Unit {

	override fun invoke() {
		val viewModel = fragment.viewModel
		// Removes the stored feedback of the current activity
		viewModel.feedbackRepository.dataBase.feedbackDao().deleteFeedback(viewModel.activityId)
		// Runs after the delete call returns, so the screen closes only after the removal.
		NavHostFragment.findNavController(fragment).popBackStack()
	}

}
