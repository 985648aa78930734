/*
 * Sets the send-lesson request for one lesson as the call handler's client, passing the stored
 * token, the lesson id and the request data.
 */
package app.repository

import com.zalvitia.mosdollet.network.api.CallHandler
import com.zalvitia.mosdollet.network.requests.SendLessonRequestData

class SendLessonHandler(private val repository: ActivityRepository, private val lessonId: Long, private val request: SendLessonRequestData) : (CallHandler<Void>) -> Unit {
    override fun invoke(handler: CallHandler<Void>) {
        handler.client = repository.api.sendLesson(repository.getToken(), lessonId, request)
    }
}
