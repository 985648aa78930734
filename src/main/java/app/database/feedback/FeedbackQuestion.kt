package app.database.feedback

import com.zalvitia.mosdollet.network.responses.FeedbackParamsResponse

data class FeedbackQuestion(
    var id: Long? = null,
    var name: String? = null,
    var sectionId: Long? = null
) {
    constructor(question: FeedbackParamsResponse.Question) : this(
        id = question.id,
        name = question.name,
        sectionId = question.sectionId
    )
}
