/*
 * Invoked with a CallHandler, it sets the handler's client to the repository API's login call,
 * built from the stored email and password.
 */
package app.repository

import com.zalvitia.mosdollet.network.api.CallHandler
import com.zalvitia.mosdollet.network.responses.LoginResponse
import com.zalvitia.mosdollet.network.requests.LoginRequestData

class LoginCallHandlerSetup(
    private val repository: UserRepository,
    private val email: String,
    private val password: String,
) : (CallHandler<LoginResponse>) -> Unit {

    override fun invoke(handler: CallHandler<LoginResponse>) {
        handler.client = repository.api.login(LoginRequestData(email, password))
    }
}
