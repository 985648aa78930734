package app.database.feedback

data class FeedbackAnswer(
    var questionId: Long? = null,
    var feedbackId: Long? = null,
    var valueId: Long? = null,
    var selected: Boolean = false
) {
    /**
     * questionId stays null and selected stays false when built this way.
     */
    constructor(
        feedbackId: Long,
        valueId: Long,
    ) : this(feedbackId = feedbackId, valueId = valueId, questionId = null)
}
