/*
 * Reads four participant lists for the view model's activityId from participantsRepository, one
 * call each, then builds the items from them with a single buildItems call.
 */
package app.ui.participants.summary

/**
 * Runs on the caller's thread and passes the four lists to buildItems in this order.
 */
fun ParticipantListViewModel.loadParticipants() {
        val active=participantsRepository.getActiveParticipants(activityId)
        val paused=participantsRepository.getPausedParticipants(activityId)
        val nonActive=participantsRepository.getInactiveParticipants(activityId)
        val manuallyAdded=participantsRepository.getActivityParticipants(activityId)
        buildItems(active,paused,nonActive,manuallyAdded)


}
