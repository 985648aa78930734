package ui.viewmodels.participants

class DeleteParticipantCoroutine(val viewModel: ParticipantFragmentViewModel) {
    suspend operator fun invoke() {
        // Removes this activity's feedback for the participant before the participant record itself.
        viewModel.participantsRepository.deleteFeedback(viewModel.activityId, viewModel.participantId)
        viewModel.participantsRepository.deleteParticipant(viewModel.participantId)
    }
}
