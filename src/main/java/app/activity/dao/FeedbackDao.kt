package app.activity.dao

import app.database.feedback.FeedbackAnswer
import app.database.feedback.FeedbackWithAnswers

abstract class FeedbackDao : BaseDao<FeedbackAnswer>() {

    abstract fun getFeedbackWithAnswers(feedbackId: Long): FeedbackWithAnswers

}
