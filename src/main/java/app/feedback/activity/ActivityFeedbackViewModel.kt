/*
 * Loads or creates the stored feedback for one activity and turns it into a flat list for display.
 * getOrCreateFeedback makes its DAO calls directly, not in a coroutine. When no feedback row
 * exists it inserts one plus a blank answer for every question, and it caches the result in
 * feedback. createQuestionList runs in viewModelScope and fetches its own copy of the feedback. It
 * emits each section, that section's questions with switch states taken from matching answers, and
 * one trailing comment item.
 */
package app.feedback.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.activities.base.BaseViewModel
import app.adapters.CommentData
import app.adapters.ListItem
import app.adapters.QuestionData
import app.adapters.SectionData
import app.database.feedback.FeedbackAnswer
import app.database.feedback.FeedbackBase
import app.database.feedback.FeedbackWithAnswers
import app.repository.ActivityRepository
import app.repository.FeedbackRepository
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.ui.views.SwitcherView
import kotlinx.coroutines.launch

class ActivityFeedbackViewModel(
    val activityId: Long,
    val feedbackRepository: FeedbackRepository,
    val activityRepository: ActivityRepository
) : BaseViewModel() {

    lateinit var feedback: FeedbackWithAnswers
    val activityLiveData = MutableLiveData<Activity>()

    /**
     * Checks the count first so that a second call reloads the existing row instead of inserting a
     * duplicate; the !! throws if getFeedback still returns null.
     */
    fun getOrCreateFeedback() : FeedbackWithAnswers {
        val result: FeedbackWithAnswers
        if (feedbackRepository.dataBase.feedbackDao().getFeedbackCount(activityId) > 0) {
            result = feedbackRepository.dataBase.feedbackDao().getFeedback(activityId)!!
        } else {
            // The value returned by the insert becomes the feedbackId that links every blank
            // answer to this new row.
            val feedbackId = feedbackRepository.dataBase.feedbackDao().insertFeedback(FeedbackBase(activityId))

            // one empty answer per known question
            val answers = ArrayList<FeedbackAnswer>()
            val questionItems = feedbackRepository.dataBase.feedbackDao().getQuestions()
            questionItems.forEach {
                // A question with a null id throws here, before any answers are inserted.
                answers.add(FeedbackAnswer(feedbackId, it.id!!))
            }

            feedbackRepository.dataBase.feedbackDao().insertAnswers(answers)
            // Re-reads after inserting so the returned object carries the answers that were just
            // written.
            result = feedbackRepository.dataBase.feedbackDao().getFeedback(activityId)!!
        }
        feedback = result
        return result
    }

    fun createQuestionList() : LiveData<List<ListItem<*>>> {
        val questionListLiveData = MutableLiveData<List<ListItem<*>>>()
        viewModelScope.launch {

            // item types: 0 section, 1 question, 2 comment
            val questionList = ArrayList<ListItem<*>>()
            // This local feedback shadows the cached field, so the list reflects the repository's
            // current data and not what getOrCreateFeedback stored.
            val feedback = feedbackRepository.getFeedbackParam(activityId)

            val questionSections = feedbackRepository.dataBase.feedbackDao().getSections()
            questionSections.forEach { questionSection ->
                questionList.add(ListItem(SectionData(questionSection), 0))
                val questions = feedbackRepository.dataBase.feedbackDao().getQuestionsForSection(
                    questionSection.id!!
                )

                questions.forEach { question ->
                    val questionId = question.id!!
                    // A null answers list or no matching questionId yields OFF; only an answer
                    // with selected true gives ON.
                    val answer = feedback!!.answers?.find {
                        it.questionId == questionId
                    }
                    val switchState = if (answer != null) {
                        if (answer.selected) {
                            SwitcherView.SwitchState.ON
                        } else {
                            SwitcherView.SwitchState.OFF
                        }
                    } else {
                        SwitcherView.SwitchState.OFF
                    }
                    questionList.add(ListItem(QuestionData(question, switchState), 1))
                }

            }

            // Added once after all sections; if getFeedbackParam returned null and there were no
            // questions, this !! is the first to throw.
            questionList.add(ListItem(
                CommentData(feedback!!.comment),
                2)
            )
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            questionListLiveData.value = questionList
        }

        // Returned before the coroutine finishes, so observers first see no value; each call
        // creates a new LiveData and reruns every query.
        return questionListLiveData
    }


}
