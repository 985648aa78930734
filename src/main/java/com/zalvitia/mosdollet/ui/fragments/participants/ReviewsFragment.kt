/*
 * Shows the feedback entries of one activity in a swipeable list and sends swipes and taps to the
 * delete dialog, the edit screen or the details screen. setupViewModel builds ReviewsViewModel
 * with the activity id taken from the arguments. It then observes the view model's activity and
 * feedback LiveData. setupViews attaches the adapter and calls getReviews. setupViews reads
 * viewModel, and the observers and swipe listener read adapter, so both lateinit fields must be
 * set before any of those callbacks run.
 */
package com.zalvitia.mosdollet.ui.fragments.participants

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvitia.mosdollet.R
import app.adapters.ParticipantFeedbackAdapter
import app.adapters.FeedbackData
import app.common.NavigationUtils
import app.common.refresh
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.database.models.participants.ParticipantFeedBack
import app.ui.binding.FragmentReviewsBinding
import com.zalvitia.mosdollet.ui.activities.MainActivity
import app.mobile.core.ui.base.BaseBindingFragment
import app.callbacks.ParticipantDialogBase
import app.callbacks.ReviewsSnackbarCallback
import ui.viewmodels.participants.ReviewActivitySetter
import ui.viewmodels.participants.ReviewsViewModel
import app.activity.util.ActivityStatus
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

open class ReviewsFragment :
    BaseBindingFragment<FragmentReviewsBinding>() {

    /**
     * Created in setupViews. The LiveData observers and the swipe listener read it, so it must
     * exist before any of them fire.
     */
    lateinit var adapter: ParticipantFeedbackAdapter
    lateinit var viewModel: ReviewsViewModel

    override fun getLayoutId() =
        R.layout.fragment_reviews

    override fun setupToolbar(context: Context) {
        val activity = activity

        if (activity is MainActivity) {
            activity.setSupportActionBar(
                binding.toolbar
            )
        }

        NavigationUtils.setTitle(
            binding.toolbar,
            R.string.participant_reviews_fragment_title,
            R.color.toolbar_title_color,
        )

        NavigationUtils.setBackArrow(binding.toolbar) {
            findNavController().popBackStack()
        }
    }

    override fun setupViewModel(context: Context) {
        viewModel = getViewModel {
            // The id falls back to -1L both when there are no arguments and when the key is
            // missing.
            parametersOf(arguments?.getLong("activity_id_extra", -1L) ?: -1L)
        }

        // Each non-null activity emission recomputes whether rows can be swiped. It shows the
        // not-available snackbar for an activity that is not in progress and hides it otherwise.
        viewModel.activityLiveData.observe(this) { activity ->
            activity?.let {
                // Set adapter swiping availability
                adapter.swipeEnabled = viewModel.hasActivity()

                if (!ActivityStatus.isInProgress(it)) {
                    showSnackbar(
                        binding.root,
                        R.string.activity_edit_not_available,
                        ReviewsSnackbarCallback(this),
                    )
                } else {
                    hideSnackbar()
                }
            }
        }

        // Transformations.map only runs its function while the result has an active observer. The
        // empty observer keeps ReviewActivitySetter applied to every activity the repository emits
        // while this fragment is started.
        Transformations.map(viewModel.activityRepository.getActivity(viewModel.activityId), ReviewActivitySetter(viewModel))
            .observe(this, Observer<Activity?> { })

        viewModel.feedbackList.observe(this) { list ->
            list?.let {
                adapter.items = list

                // An empty list shows the not-found label. A null emission is skipped entirely and
                // leaves both the rows and the label as they were.
                binding.reviewsNotFound.visibility = if (it.isEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    override fun setupViews(context: Context) {
        binding.recyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false,
        )

        adapter = ParticipantFeedbackAdapter().apply {
            onItemClick = ::onReviewClick
        }

        // Set adapter swiping availability
        adapter.swipeEnabled =
            viewModel.hasActivity()

        // Returns true only for an ACTION_UP that lands outside every visible child. Any other
        // action, or a tap on a row, returns false and leaves the touch to the rows.
        binding.recyclerView.addOnItemTouchListener(object :
            RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                var requestDisallowInterceptTouchEvent = false

                if (e.action == MotionEvent.ACTION_UP) {
                    val view = rv.findChildViewUnder(e.x, e.y)

                    if (view == null) {
                        // User has pressed out of any visible elements in
                        // the recycler view. Close all opened row
                        adapter.swipeItemManager.closeAllItems()

                        requestDisallowInterceptTouchEvent = true
                    } else {
                        requestDisallowInterceptTouchEvent = false
                    }
                }

                return requestDisallowInterceptTouchEvent
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })

        adapter.listener = object : ParticipantFeedbackAdapter.SwipeListener {
            // Opening a row asks for confirmation. The position captured here is used later, when
            // the dialog listener runs, to close that row and delete the participant stored there.
            override fun onOpen(position: Int) {
                if (!viewModel.hasActivity()) {
                    return
                }

                val dialog = ParticipantDialogBase().apply {
                    listener = {
                        adapter.swipeItemManager.closeItem(position)
                        viewModel.deleteReviewItem(getParticipantIdAt(position))
                    }
                }

                dialog.show(childFragmentManager, "UserDeleteDialogTag")
            }

            // Closing a row opens the review editor in update mode, pre-filled from the feedback
            // at that position. A missing rating is sent as 0 and a missing comment as an empty
            // string.
            override fun onClose(position: Int) {
                if (!viewModel.hasActivity()) {
                    return
                }

                val bundle = Bundle().apply {
                    putLong(
                        "activity_id_extra",
                        (adapter.items[position].data as FeedbackData).feedback.activityId,
                    )
                    putLong("participant_id_extra", getParticipantIdAt(position))
                    putInt(
                        "participant_rating_extra",
                        (adapter.items[position].data as FeedbackData).feedback.assessmentInventory ?: 0,
                    )
                    putString(
                        "participant_review_extra",
                        (adapter.items[position].data as FeedbackData).feedback.userComment.orEmpty(),
                    )
                    putBoolean("participant_is_updating_extra", true)
                }

                findNavController().navigate(R.id.participantReviewFragment, bundle)
            }
        }

        binding.recyclerView.adapter = adapter

        // Runs after the adapter is attached, so the list that feedbackList delivers has an
        // adapter to fill.
        viewModel.getReviews()
    }

    override fun clearViews() {
    }

    override fun onResume() {
        super.onResume()

        viewModel.activityLiveData.refresh()
    }

    /**
     * Unlike the edit path in onClose, a missing rating is passed as -1 here and the comment is
     * passed as is, even when null.
     */
    private fun onReviewClick(feedBack: ParticipantFeedBack) {
        val bundle = Bundle().apply {
            putInt("participant_rating_extra", feedBack.assessmentInventory ?: -1)
            putString("participant_review_extra", feedBack.userComment)
        }

        findNavController().navigate(
            R.id.reviewDetailsFragment,
            bundle,
        )
    }

    /**
     * Assumes every adapter item holds FeedbackData; any other item type throws
     * ClassCastException.
     */
    private fun getParticipantIdAt(position: Int) =
        (adapter.items[position].data as FeedbackData).feedback.participantId

    /**
     * clearViews is empty here, but the class is open, so a subclass can override it to release
     * views when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        clearViews()
    }
}
