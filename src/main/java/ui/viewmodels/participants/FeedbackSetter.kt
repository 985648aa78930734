/*
 * Function object that stores the given feedback, possibly null, in the view model's feedback
 * field and returns it unchanged.
 */
package ui.viewmodels.participants

import com.zalvitia.mosdollet.database.models.participants.ParticipantFeedBack

class FeedbackSetter(val viewModel: ParticipantFragmentViewModel) : (ParticipantFeedBack?) -> ParticipantFeedBack? {
    override operator fun invoke(feedback: ParticipantFeedBack?): ParticipantFeedBack? {
        viewModel.feedback = feedback
        return feedback
    }
}
