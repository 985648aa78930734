/*
 * Answer record tying a question to a feedback record. valueId and answer are delegated aliases
 * that read and write questionId and selected.
 */
package app.database.feedback

data class FeedbackAnswer(
    @JvmField var questionId: Long? = null,
    @JvmField var feedbackId: Long? = null,
    @JvmField var selected: Boolean = false
) {
    /**
     * Declared in the body, so the data-class equals, hashCode and copy ignore it.
     */
    @JvmField var id: Long? = null
    var valueId: Long? by this::questionId
    var answer: Boolean by this::selected

    /**
     * selected stays false when built this way.
     */
    constructor(
        feedbackId: Long,
        valueId: Long,
    ) : this(feedbackId = feedbackId, questionId = valueId)
}
