/*
 * Keeps the participants list and the report button clear of a snackbar. When it is shown, both
 * bottom margins grow by the snackbar's height. When it is dismissed, they drop back to the base
 * margin. Both methods read that base margin from the same dimension resource, so the two states
 * match.
 */
package app.callbacks

import androidx.constraintlayout.widget.ConstraintLayout
import app.common.dimenPx
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.ui.fragments.participants.ParticipantsListFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class ParticipantsSnackbarCallback(val fragment: ParticipantsListFragment) : BaseTransientBottomBar.BaseCallback<Snackbar>() {
	override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
		// If the snackbar is null, the non-null assertion throws before any layout is changed.
		val bar = transientBottomBar!!
		val listParams = fragment.binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
		val buttonParams = fragment.binding.sendReportButton.layoutParams as ConstraintLayout.LayoutParams
		val margin = bar.context.dimenPx(R.dimen.margin_16dp)
		listParams.setMargins(0, 0, 0, margin)
		// goneBottomMargin applies when the view the list is constrained to is gone, so it is
		// reset together with the regular margin.
		listParams.goneBottomMargin = 0
		buttonParams.setMargins(0, 0, 0, margin)
		fragment.binding.recyclerView.layoutParams = listParams
		fragment.binding.sendReportButton.layoutParams = buttonParams
	}

	// Moves the list and the report button above the shown snackbar
	override fun onShown(transientBottomBar: Snackbar?) {
		val bar = transientBottomBar!!
		val listParams = fragment.binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
		val buttonParams = fragment.binding.sendReportButton.layoutParams as ConstraintLayout.LayoutParams
		val margin = bar.context.dimenPx(R.dimen.margin_16dp)
		// Example: a base margin of 48 px and a snackbar 150 px tall give 198 px. A snackbar
		// without a view adds nothing.
		listParams.setMargins(0, 0, 0, (bar.view?.height ?: 0) + margin)
		listParams.goneBottomMargin = bar.view?.height ?: 0
		buttonParams.setMargins(0, 0, 0, margin + (bar.view?.height ?: 0))
		fragment.binding.recyclerView.layoutParams = listParams
		fragment.binding.sendReportButton.layoutParams = buttonParams
	}
}
