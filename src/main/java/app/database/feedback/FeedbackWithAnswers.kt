package app.database.feedback

class FeedbackWithAnswers : FeedbackBase() {
    var answers: List<FeedbackAnswer>? = null
}
