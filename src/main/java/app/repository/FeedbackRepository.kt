/*
 * Reads stored feedback with answers for an activity, and fetches feedback questions and sections
 * from the API. fetchFeedbackParams starts a network call in the caller's scope using the
 * decrypted token. It then caches the parsed questions and sections through the feedback DAO when
 * a resource arrives with SUCCESS status.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.network.api.Api
import com.zalvitia.mosdollet.network.api.Resource
import com.zalvitia.mosdollet.network.api.Status
import com.zalvitia.mosdollet.network.api.networkCall
import com.zalvitia.mosdollet.network.responses.FeedbackParamsResponse
import app.database.feedback.FeedbackQuestion
import app.database.feedback.FeedbackSection
import kotlinx.coroutines.CoroutineScope

class FeedbackRepository(api: Api, appDataBase: AppDataBase) : BaseRepository(api, appDataBase) {


  /**
   * Exposes the inherited dataBase under a second name.
   */
  val database get() = dataBase

  fun getFeedbackParam(activityId: Long) = dataBase.feedbackDao().getFeedbackWithAnswers(activityId)

  fun getFeedback(activityId: Long) = getFeedbackParam(activityId)

  fun observeFeedback(scope: CoroutineScope) = fetchFeedbackParams(scope)

  fun fetchFeedbackParams(scope: CoroutineScope): LiveData<Resource<FeedbackParamsResponse>?> {
    return networkCall<FeedbackParamsResponse>(scope) {
      client = api.getQuestions(token = getToken())
    }.map { resource ->
      resource?.apply {
        if (status == Status.SUCCESS) {
          val questions = data?.questions?.map {
            FeedbackQuestion(it)
          }
          // A missing question list still triggers an insert, with an empty list.
          dataBase.feedbackDao().insertFeedbackQuestions(questions ?: emptyList())
          val sections = data?.sections?.map {
            FeedbackSection(it)
          }
          dataBase.feedbackDao().insertFeedbackSections(sections ?: emptyList())
        }
      }
    }
  }
}
