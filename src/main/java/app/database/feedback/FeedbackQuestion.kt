/*
 * Question row, built directly or copied field by field from a FeedbackParamsResponse.Question.
 * Each question points to its section through sectionId.
 */
package app.database.feedback

import com.zalvitia.mosdollet.network.responses.FeedbackParamsResponse

data class FeedbackQuestion(
    @JvmField var id: Long? = null,
    @JvmField var name: String? = null,
    @JvmField var sectionId: Long? = null
) {
    constructor(question: FeedbackParamsResponse.Question) : this(
        id = question.id,
        name = question.name,
        sectionId = question.sectionId
    )
}
