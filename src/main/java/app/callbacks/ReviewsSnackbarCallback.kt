/*
 * Lifts the reviews list above a snackbar while it is visible and sets the list's bottom margin to
 * zero once the snackbar is dismissed.
 */
package app.callbacks

import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvitia.mosdollet.ui.fragments.participants.ReviewsFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class ReviewsSnackbarCallback(val fragment: ReviewsFragment) : BaseTransientBottomBar.BaseCallback<Snackbar>() {
	override fun onDismissed(snackbar: Snackbar?, event: Int) {
		val listParams = fragment.binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
		listParams.setMargins(0, 0, 0, 0)
		fragment.binding.recyclerView.layoutParams = listParams
	}

	override fun onShown(bar: Snackbar?) {
		val listParams = fragment.binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
		// Adds the snackbar height to the list's current bottom margin, so 0 plus a 150 px
		// snackbar gives 150. A null snackbar throws here.
		listParams.setMargins(0, 0, 0, listParams.bottomMargin + (bar!!.view?.height ?: 0))
		fragment.binding.recyclerView.layoutParams = listParams
	}
}
