/*
 * Sets the lessons request as the call handler's client, passing the stored token and the user
 * role's value, or null when no role exists.
 */
package app.repository

import com.zalvitia.mosdollet.network.api.CallHandler
import com.zalvitia.mosdollet.network.responses.LessonsResponse

class GetLessonsHandler(private val repository: ActivityRepository) : (CallHandler<LessonsResponse>) -> Unit {
    override fun invoke(handler: CallHandler<LessonsResponse>) {
        handler.client = repository.api.getLessons(repository.getToken(), repository.getUserRole()?.role)
    }
}
