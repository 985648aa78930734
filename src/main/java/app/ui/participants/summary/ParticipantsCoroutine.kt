package app.ui.participants.summary

/**
 * Runs on the caller's thread and passes the four lists to buildItems in this order.
 */
fun ParticipantListViewModel.loadParticipants() {
        val mm=participantsRepository.getParticipants(activityId)
        val r=participantsRepository.getVolunteers(activityId)
        val d=participantsRepository.getMembers(activityId)
        val s=participantsRepository.getOrganizers(activityId)
        buildItems(mm,r,d,s)


}
