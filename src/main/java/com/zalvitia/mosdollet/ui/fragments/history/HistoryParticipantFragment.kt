package com.zalvitia.mosdollet.ui.fragments.history

import android.content.Context
import android.os.Bundle
import android.view.View
import com.zalvitia.mosdollet.extensions.observeOnce
import com.zalvitia.mosdollet.ui.fragments.participants.ParticipantFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class HistoryParticipantFragment : ParticipantFragment() {
    override fun setupViewModel(context: Context) {
        // Participant id first, then activity id. Bundle.getLong returns 0 for an absent key, so
        // INVALID_ID applies only when arguments are null.
        viewModel = getViewModel {
            parametersOf(
                arguments?.getLong("participant_id_extra") ?: INVALID_ID,
                arguments?.getLong("activity_id_extra") ?: INVALID_ID
            )
        }
    }

    override fun setupViews(context: Context) {
        super.setupViews(context)
        //чтоб нельзя было редактировать на вкладке история
        binding.addReviewButton.visibility = View.GONE
        // Update and delete icons go too, leaving no way to change a review.
        binding.updateReviewIcon.visibility = View.GONE
        binding.deleteReviewIcon.visibility = View.GONE
    }

    override fun observeData(context: Context) {
        super.observeData(context)
        // The card shows the add button for a visited participant once loaded: hidden after it.
        viewModel.visitedLiveData.observeOnce { binding.addReviewButton.visibility = View.GONE }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No options menu on this screen.
        setHasOptionsMenu(false)
    }

    override fun releaseBinding() {
        // Keeps the base implementation from running.
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
