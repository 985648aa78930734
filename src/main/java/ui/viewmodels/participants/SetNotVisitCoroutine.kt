package ui.viewmodels.participants

class SetNotVisitCoroutine(val viewModel: ParticipantFragmentViewModel) {
    suspend operator fun invoke() {
        val participantId = viewModel.participantId
        // Clears this activity's data, but unlike deletion the participant record is kept.
        viewModel.participantsRepository.deleteParticipantData(viewModel.activityId, participantId)
        viewModel.participantsRepository.setNotVisit(participantId)
    }
}
