/*
 * Declares storage for activity feedback: one feedback record per activity id with its answers,
 * plus the catalogue of questions and sections. getFeedback only forwards to
 * getFeedbackWithAnswers, so both return null in the same cases.
 */
package app.activity.dao

import app.database.feedback.FeedbackAnswer
import app.database.feedback.FeedbackBase
import app.database.feedback.FeedbackQuestion
import app.database.feedback.FeedbackSection
import app.database.feedback.FeedbackWithAnswers

abstract class FeedbackDao : BaseDao<FeedbackAnswer>() {

    abstract fun getFeedbackWithAnswers(activityId: Long): FeedbackWithAnswers?

    fun getFeedback(activityId: Long) = getFeedbackWithAnswers(activityId)

    abstract fun getFeedbackCount(activityId: Long): Int

    abstract fun insertFeedback(feedback: FeedbackBase): Long

    abstract fun insertAnswers(answers: List<@JvmWildcard FeedbackAnswer>): List<Long>

    abstract fun updateAnswers(answers: List<@JvmWildcard FeedbackAnswer>)

    abstract fun getQuestions(): List<FeedbackQuestion>

    abstract fun getQuestionsForSection(sectionId: Long): List<FeedbackQuestion>

    abstract fun getSections(): List<FeedbackSection>

    abstract fun insertFeedbackQuestions(questions: List<FeedbackQuestion>)

    abstract fun insertFeedbackSections(sections: List<FeedbackSection>)

    abstract fun deleteFeedback(activityId: Long)

}
