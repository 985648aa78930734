package ui.viewmodels.participants

class SetNotVisitCoroutine(val viewModel: ParticipantFragmentViewModel) {
    suspend operator fun invoke() {
        val participantId = viewModel.participantId
        // Clears this activity's feedback, but unlike deletion the participant record is kept.
        viewModel.participantsRepository.deleteFeedback(viewModel.activityId, participantId)
        // Only this activity's visit is reset; the participant's other activities keep theirs.
        viewModel.participant?.let {
            it.visited = false
            it.bySkm = false
            viewModel.participantsRepository.updateParticipant(it)
        }
    }
}
