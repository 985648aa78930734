/*
 * Keeps addReviewButton clear of a Snackbar. When one appears, its height is added to the button's
 * bottom margin, and when it goes, all margins return to 0.
 */
package app.callbacks

import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvitia.mosdollet.ui.fragments.participants.ParticipantFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class ParticipantSnackbarCallback(private val fragment: ParticipantFragment) : BaseTransientBottomBar.BaseCallback<Snackbar>() {

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        val param = fragment.binding.addReviewButton.layoutParams as ConstraintLayout.LayoutParams
        // Sets all four margins to 0, whatever they were before the Snackbar was shown.
        param.setMargins(0, 0, 0, 0)
        fragment.binding.addReviewButton.layoutParams = param
    }

    override fun onShown(transientBottomBar: Snackbar?) {
        val param = fragment.binding.addReviewButton.layoutParams as ConstraintLayout.LayoutParams
        val prevMargin = param.bottomMargin
        // Example: a margin of 0 and a Snackbar 120 px high give 120. Left, top and right become
        // 0, and a null Snackbar or view adds nothing.
        param.setMargins(0, 0, 0, prevMargin + (transientBottomBar?.view?.height ?: 0))
        fragment.binding.addReviewButton.layoutParams = param
    }
}
