/*
 * Lets a participant rate and review an activity, then saves the feedback and navigates back.
 * Values from the fragment arguments configure a FeedbackEditViewModel in observeViewModel. The
 * activity status from activityLiveData enables or locks the inputs and toggles a snackbar. The
 * rating bar and text field push their values into the view model, which builds the feedback. The
 * add or update button writes that feedback through the participant DAO, but only while the
 * activity is in progress.
 */
package com.zalvitia.mosdollet.ui.fragments.participants

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.navigation.fragment.NavHostFragment
import com.zalvitia.mosdollet.R
import app.activity.util.ActivityStatus
import app.callbacks.ReviewSnackbarCallback
import app.common.EmptyTextWatcher
import app.common.setBackArrow
import app.common.setTitle
import app.ui.binding.FragmentUserReviewBinding
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.ui.activities.MainActivity
import ui.viewmodels.participants.ActivityUpdater
import ui.viewmodels.participants.FeedbackEditViewModel
import app.mobile.core.ui.base.BaseBindingFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.common.NavigationUtils
import app.common.refresh

class ParticipantReviewFragment : BaseBindingFragment<FragmentUserReviewBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_user_review

    /**
     * Assigned only in observeViewModel, so bindViews and onResume need that call to have run
     * first or the property access throws.
     */
    private lateinit var viewModel: FeedbackEditViewModel
    override fun setupToolbar(context: Context) {
        // Only a MainActivity host takes the toolbar as its action bar, but every host still gets
        // the title and a back arrow that navigates up.
        when (val hostActivity = activity) {
            is MainActivity ->
                hostActivity.setSupportActionBar(binding.toolbar)
            else -> {
            }
        }
        binding.apply {
            toolbar.apply {
                setTitle(R.string.participant_review, R.color.white)
                setBackArrow { NavHostFragment.findNavController(this@ParticipantReviewFragment).navigateUp() }
            }
        }
    }

    override fun onInitialize() {
    }

    override fun observeViewModel(context: Context) {
        viewModel = getViewModel {
            // When an argument is missing, the ids fall back to -1, the rating to 1 and the review
            // to empty text. The updating flag stays null when there is no bundle at all.
            parametersOf(arguments?.getLong("participant_id_extra") ?: -1L,
                    arguments?.getLong("activity_id_extra") ?: -1L,
                    arguments?.getInt("participant_rating_extra", 1) ?: 1,
                    arguments?.getString("participant_review_extra") ?: "",
                    arguments?.getBoolean("participant_is_updating_extra"))
        }
        viewModel.activityLiveData.observe(this, Observer { activity ->
            activity?.run {
                // If the activity is no longer in progress, both inputs are locked and a snackbar
                // explains that editing is unavailable. Otherwise they are unlocked and any
                // snackbar is dismissed. A null activity leaves the screen as it is.
                if (!ActivityStatus.isInProgress(activity)) {
                    binding.ratingBar.isEnabled = false
                    binding.reviewEditText.isEnabled = false
                    showSnackbar(binding.root, R.string.activity_edit_not_available, ReviewSnackbarCallback(this@ParticipantReviewFragment))
                } else {
                    binding.ratingBar.isEnabled = true
                    binding.reviewEditText.isEnabled = true
                    dismissSnackbar()
                }
            }
        })
        // Keeps the repository source observed so the view model receives activity updates
        Transformations.map(viewModel.activitiesRepository.getActivityById(viewModel.activityId), ActivityUpdater(viewModel))
                .observeForever(Observer<Activity> { })
    }

    override fun bindViews(context: Context) {
        binding.apply {
            reviewEditText.setText(viewModel.userReview)
            // The update button starts visible only when the view model is in updating mode.
            updateReviewButton.visibility = when (viewModel.isUpdating) {
                true -> VISIBLE
                else -> GONE
            }

            inputNumberTextView.text = viewModel.userReview.length.toString()
            // The rating listener is registered before setRating, so the initial rating also sets
            // button visibility. For example, a stored rating of 3 when not updating shows the add
            // button and hides the update button.
            ratingBar.setOnRatingBarChangeListener { _, newRating, _ ->
                viewModel.rating = newRating.toInt()
                // The float rating is truncated to an int, so a rating of 0 keeps the add button
                // hidden.
                addReviewButton.visibility =
                        if (viewModel.rating > 0 && !viewModel.isUpdating) VISIBLE else GONE
                updateReviewButton.visibility = if (!viewModel.isUpdating) GONE else VISIBLE
            }
            ratingBar.setRating(viewModel.userRating.toFloat())
            reviewEditText.addTextChangedListener(object : EmptyTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    inputNumberTextView.text = s?.length.toString()
                    viewModel.review = s.toString()
                }
            })

            addReviewButton.setOnClickListener {
                // The status is checked again at click time, because the activity may have left
                // the in-progress state after the screen opened. A click in any other state does
                // nothing.
                if (ActivityStatus.isInProgress(viewModel.activityLiveData.value)) {
                    val feedback = viewModel.buildFeedback()
                    viewModel.participantsRepository.dataBase.participantDao().insertFeedback(feedback)
                    NavHostFragment.findNavController(this@ParticipantReviewFragment).navigateUp()
                }
            }
            updateReviewButton.setOnClickListener {
                if (ActivityStatus.isInProgress(viewModel.activityLiveData.value)) {
                    val feedback = viewModel.buildFeedback()
                    viewModel.participantsRepository.dataBase.participantDao().updateFeedback(feedback)
                    NavigationUtils.hideKeyboard(this@ParticipantReviewFragment.activity)
                    NavHostFragment.findNavController(this@ParticipantReviewFragment).navigateUp()
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The activity LiveData is refreshed each time the fragment resumes.
        viewModel.activityLiveData.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
