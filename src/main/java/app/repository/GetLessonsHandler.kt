package app.repository

import com.zalvitia.mosdollet.network.api.CallHandler

class GetLessonsHandler(private val repository: ActivityRepository) : (CallHandler) -> Unit {
    override fun invoke(handler: CallHandler) {
        // Without a stored user role, the request carries a null role.
        handler.client = repository.api.getLessons(repository.getToken(), repository.getUserRole()?.role)
    }
}
