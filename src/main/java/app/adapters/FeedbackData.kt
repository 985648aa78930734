/*
 * Pairs a participant's feedback with a name to display in a list row.
 */
package app.adapters

import com.zalvitia.mosdollet.database.models.participants.ParticipantFeedBack

class FeedbackData(
    val feedback: ParticipantFeedBack,
    val name: String
) : BaseListData()
