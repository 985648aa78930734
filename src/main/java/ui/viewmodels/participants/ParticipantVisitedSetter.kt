/*
 * Stores the participant in the view model, posts its visited flag (null when the participant is
 * null) and returns the participant unchanged.
 */
package ui.viewmodels.participants

import com.zalvitia.mosdollet.database.models.participants.ParticipantData

class ParticipantVisitedSetter(val viewModel: ParticipantFragmentViewModel) : (ParticipantData?) -> ParticipantData? {
    override operator fun invoke(participant: ParticipantData?): ParticipantData? {
        viewModel.participant = participant
        viewModel.visitedLiveData.value = participant?.visited
        return participant
    }
}
