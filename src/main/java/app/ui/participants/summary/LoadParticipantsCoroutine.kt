package app.ui.participants.summary

/**
 * Runs on the caller's thread and passes the four lists to buildItems in this order.
 */
fun ParticipantListViewModel.loadParticipants() {
        val active=participantsRepository.getParticipants(activityId)
        val paused=participantsRepository.getVolunteers(activityId)
        val nonActive=participantsRepository.getMembers(activityId)
        val manuallyAdded=participantsRepository.getOrganizers(activityId)
        buildItems(active,paused,nonActive,manuallyAdded)


}
