/*
 * Exposes viewModel.deleteParticipants as a () -> Unit; each invoke calls it once.
 */
package app.callbacks

import ui.viewmodels.participants.ParticipantsListFragmentViewModel

class DeleteParticipantsFunction(private val viewModel: ParticipantsListFragmentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.deleteParticipants()
    }

}
