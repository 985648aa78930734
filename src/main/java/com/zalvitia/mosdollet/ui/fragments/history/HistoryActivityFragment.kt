/*
 * Read-only history variant of the activity screen that reuses the ActivityFragment setup and
 * hides report sending. It routes the participants, reviews and feedback cards to their history
 * destinations, passing the activity id. The duration line shows when the activity was sent, or a
 * red not-sent notice. Toolbar back navigates up, and the history tab pops back to the existing
 * history list.
 */
package com.zalvitia.mosdollet.ui.fragments.history

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.common.formatMillisAsDate
import app.common.formatTimeOfDay
import app.common.setBackArrow
import app.common.setTitle
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.ui.fragments.activities.ActivityFragment

class HistoryActivityFragment : ActivityFragment() {

    override fun onHistoryClick() {
        // With inclusive set to false, the history list entry stays on the stack and is shown
        // again rather than a new copy being pushed.
        findNavController().popBackStack(R.id.historyFragment, false)
    }

    override fun setupToolbar(context: Context) {
        super.setupToolbar(context)

        binding.toolbar.run {
            setTitle(R.string.history_activity_fragment_title, R.color.white)
            setBackArrow {
                findNavController().navigateUp()
            }
        }
    }

    override fun setupViews(context: Context) {
        super.setupViews(context)
        binding.sendReportButton.visibility = View.GONE

        // контекстная навигация
        binding.participantsView.setOnClickListener(NavigationClickListener(0, this))
        binding.reviewsView.setOnClickListener(NavigationClickListener(1, this))
        binding.feedbackView.setOnClickListener(NavigationClickListener(2, this))

        binding.bottomNavigationView.selectHistoryTab()
    }

    /**
     * The index picks the destination: 0 is the participants list, 1 is reviews and 2 is feedback.
     * Any other index throws when clicked.
     */
    class NavigationClickListener(
        private val index: Int,
        private val fragment: HistoryActivityFragment
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val action = when (index) {
                0 -> R.id.historyParticipantsListFragment
                1 -> R.id.historyReviewsFragment
                2 -> R.id.historyActivityFeedbackFragment
                else -> throw NullPointerException()
            }

            fragment.findNavController().navigate(
                action, Bundle().apply {
                    // Destinations read this key to build their view models, as
                    // HistoryActivityFeedbackFragment does, so the key name must match on both
                    // sides.
                    putLong("activity_id_extra", fragment.viewModel.activityId)
                }
            )
        }
    }

    override fun updateParticipantsCount() {
        // Queries the DAO directly through the view model's repository and writes the returned
        // count straight onto the counter.
        binding.participantsView.setCounterValue(viewModel.participantsRepository.dataBase.dao().countParticipants(viewModel.activityId))
    }

    override fun onActivityLoaded(activity: Activity) {
        binding.durationTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sending, 0, 0, 0)

        // An unsent activity shows the not-sent text in red. A sent one shows sendTime's date and
        // time of day through activity_start_time, in the primary text colour.
        if (!activity.wasSent) {
            binding.durationTextView.setText(R.string.history_not_send)
            context?.let { context -> binding.durationTextView.setTextColor(ContextCompat.getColor(context, R.color.red)) }
        } else {
            binding.durationTextView.text = getString(
                R.string.activity_start_time,
                activity.sendTime.formatMillisAsDate(),
                activity.sendTime.formatTimeOfDay()
            )
            context?.let { context ->
                binding.durationTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_color_primary
                    )
                )
            }
        }
        // The colour changes are skipped while the fragment has no context.
        context?.let { context -> binding.cardView.setBackgroundColor(ContextCompat.getColor(context, R.color.white)) }
    }

    override fun getSendReportVisibility(activity: Activity): Int {
        // The send button stays hidden for every activity, whatever its state.
        return View.GONE
    }

    /**
     * The empty override keeps the base releaseBinding from running.
     */
    override fun releaseBinding() {}

    override fun onResumeHook() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
