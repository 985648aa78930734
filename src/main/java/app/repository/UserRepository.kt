/*
 * Adds user operations to BaseRepository. saveRole runs SaveRoleCoroutine, updateRoles starts a
 * networkCall that fetches user info with getToken(), and deleteUserData clears the user DAO on
 * the IO dispatcher.
 */
package app.repository

import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.network.api.Api
import com.zalvitia.mosdollet.network.api.networkCall
import com.zalvitia.mosdollet.network.responses.UserInfoResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class UserRepository(
    api: Api,
    dataBase: AppDataBase
) : BaseRepository(api, dataBase) {

    val database get() = dataBase

    /**
     * coroutineScope suspends until the save finishes and rethrows any failure to the caller.
     */
    suspend fun saveRole(role: String?) = coroutineScope { SaveRoleCoroutine(this, this@UserRepository, role)() }

    fun updateRoles(scope: CoroutineScope) = networkCall<UserInfoResponse>(scope) { client = api.getUserInfo(getToken()) }

    suspend fun deleteUserData() {
        withContext(Dispatchers.IO) {
            // Only userDao data is removed here.
            dataBase.userDao().deleteAll()
        }
    }
}
