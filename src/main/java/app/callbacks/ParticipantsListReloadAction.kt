package app.callbacks

import com.zalvitia.mosdollet.ui.fragments.participants.ParticipantsListFragment
import ui.viewmodels.participants.ParticipantsListFragmentViewModel.VisitedData

/**
 * Reads the fragment through the callback when invoked, not when constructed, then applies the
 * stored checked state.
 */
class ParticipantsListReloadAction(private val action: VisitedData, private val callback: ParticipantsListFragment) : () -> Unit {
    override fun invoke() {
        callback.viewModel.updateParticipantData(action.participantData, action.isChecked)
    }

}
