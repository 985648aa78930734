/*
 * Invoked with a body-less CallHandler, it sets the handler's client to the API sendEmail call
 * with a password-restore request for the stored email.
 */
package app.repository

import com.zalvitia.mosdollet.network.api.CallHandler
import com.zalvitia.mosdollet.network.requests.RestorePasswordRequestData

class SendPasswordEmailHandlerSetup(
    private val repository: UserRepository,
    private val email: String,
) : (CallHandler<Void>) -> Unit {

    override fun invoke(handler: CallHandler<Void>) {
        handler.client = repository.api.sendEmail(RestorePasswordRequestData(email))
    }
}
