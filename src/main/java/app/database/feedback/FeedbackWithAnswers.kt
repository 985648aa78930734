/*
 * FeedbackBase plus its answers; the list stays null until assigned.
 */
package app.database.feedback

class FeedbackWithAnswers : FeedbackBase() {
    @JvmField var answers: List<FeedbackAnswer>? = null
}
