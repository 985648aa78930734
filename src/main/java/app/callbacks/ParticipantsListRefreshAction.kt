package app.callbacks

import com.zalvitia.mosdollet.ui.fragments.participants.ParticipantsListFragment
import ui.viewmodels.participants.ParticipantsListFragmentViewModel.VisitedData

/**
 * Reads the fragment's view model when invoked, not when constructed, then applies the stored
 * checked state.
 */
class ParticipantsListRefreshAction(private val visitedData: VisitedData, private val fragment: ParticipantsListFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateParticipantData(visitedData.participantData, visitedData.isChecked)
    }
}
