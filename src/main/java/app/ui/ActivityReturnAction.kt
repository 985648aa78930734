/*
 * A no-argument callable that starts returning one activity through the history fragment's view
 * model. fragment.viewModel is read only when the action is invoked, not when it is built.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.ui.participants.summary.returnActivity
import com.zalvitia.mosdollet.ui.fragments.history.HistoryFragment
import kotlinx.coroutines.launch

/**
 * The work is tied to the view model, so it outlives the fragment's view.
 */
class ActivityReturnAction(val fragment: HistoryFragment, val activityId: Long) : () -> Unit {
	override fun invoke() {
		val viewModel = fragment.viewModel
		// Runs the activity return in the view model's scope
		viewModel.viewModelScope.launch {
			viewModel.returnActivity(activityId)
		}
	}
}
