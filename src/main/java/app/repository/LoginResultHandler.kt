/*
 * Post-processes a login result. A successful LoginResponse becomes a UserEntity holding the
 * email, the AES-encrypted token and, when there is only one role, that role. The entity is then
 * passed to the user DAO. The result itself is returned unchanged in every case.
 */
package app.repository

import app.common.AesCrypto
import com.zalvitia.mosdollet.database.models.user.Roles
import com.zalvitia.mosdollet.database.models.user.UserEntity
import com.zalvitia.mosdollet.network.api.Resource
import com.zalvitia.mosdollet.network.api.Status
import com.zalvitia.mosdollet.network.responses.LoginResponse

class LoginResultHandler(
    private val repository: UserRepository
) : (Resource<*>?) -> Resource<*>? {

    override fun invoke(result: Resource<*>?): Resource<*>? {
        // Если пришел SUCCESS, сохраняем
        if (result?.status == Status.SUCCESS && result.data != null) {
            // The cast assumes a successful payload here is a LoginResponse; any other type throws
            // ClassCastException.
            val data = (result.data!! as LoginResponse)
            // Null when Roles.getByString recognises none of the roles: nothing is saved then.
            val firstRole = data.user.roles.firstOrNull {
                Roles.getByString(it.role) != null
            }?.role

            if (firstRole != null) {
                // При нескольких ролях роль не сохраняется
                val user = if (data.user.roles.size > 1) {
                    UserEntity(
                        data.user.email,
                        AesCrypto.encrypt(data.token)
                    )
                } else {
                    UserEntity(
                        data.user.email,
                        firstRole,
                        AesCrypto.encrypt(data.token)
                    )
                }

                // The built entity is handed to getId, and the value it returns is discarded.
                repository.dataBase.userDao().getId(user)
            }
        }

        return result
    }
}
