/*
 * Shows a participant's rating and review, read from the "participant_rating_extra" and
 * "participant_review_extra" arguments. Koin passes both values into ReviewDetailsViewModel, and
 * setupViews copies them into the views once.
 */
package com.zalvitia.mosdollet.ui.fragments.participants

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import app.common.NavigationUtils
import app.mobile.core.ui.base.BaseBindingFragment
import app.ui.binding.FragmentReviewDetailsBinding
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.ui.activities.MainActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ui.viewmodels.participants.ReviewDetailsViewModel

/**
 * Фрагмент для отображения отзыва участника
 */
class ReviewDetailsFragment : BaseBindingFragment<FragmentReviewDetailsBinding>() {

    private lateinit var viewModel: ReviewDetailsViewModel

    override fun clearViews() {

    }

    override fun setupToolbar(context: Context) {
        (activity as? MainActivity)?.setSupportActionBar(binding.toolbar)
        NavigationUtils.setTitle(binding.toolbar, R.string.participant_review, R.color.white)
        NavigationUtils.setBackArrow(binding.toolbar) {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    override fun setupViewModel(context: Context) {
        viewModel = this.getViewModel {
            // A null bundle or a missing rating key gives a rating of 1, and a missing review
            // gives an empty string.
            parametersOf(
                arguments?.getInt("participant_rating_extra", 1) ?: 1,
                arguments?.getString("participant_review_extra") ?: ""
            )
        }
    }

    override fun setupViews(context: Context) {
        // RatingBar takes a Float, so a rating of 4 is shown as 4.0f.
        binding.ratingBar.rating = viewModel.rating.toFloat()
        binding.reviewEditText.setText(viewModel.review)
        // Shows the review's character count; for example, "Great" shows 5. It is set once here
        // and is not updated as the text changes.
        binding.inputNumberTextView.text = viewModel.review.length.toString()
    }

    override fun getLayoutId(): Int = R.layout.fragment_review_details


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
