/*
 * Reuses the reviews screen for a past activity, building its view model from the
 * "activity_id_extra" argument and filling the adapter from the feedback list.
 */
package com.zalvitia.mosdollet.ui.fragments.history

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.zalvitia.mosdollet.ui.fragments.participants.ReviewsFragment
import ui.viewmodels.participants.ReviewsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class HistoryReviewsFragment : ReviewsFragment() {

    override fun clearBindings() {}

    override fun observeViewModel(context: Context) {
        viewModel =
            getViewModel<ReviewsViewModel> { parametersOf(arguments?.getLong("activity_id_extra") ?: -1L) }
        viewModel.feedbackList.observe(this, Observer {
            // A null list is ignored, and an empty one shows the "not found" view.
            if (it != null) {
                adapter.items = it
                binding.reviewsNotFound.visibility =
                    if (it.isNotEmpty()) View.GONE
                    else View.VISIBLE
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
