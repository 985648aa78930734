/*
 * Shared base that gives repositories the API and database, plus helpers for the current user, its
 * role and the decrypted token.
 */
package app.repository

import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.database.models.user.Roles
import com.zalvitia.mosdollet.database.models.user.UserEntity
import com.zalvitia.mosdollet.network.api.Api
import app.common.AesCrypto.decrypt

abstract class BaseRepository(val api: Api, val dataBase: AppDataBase) {
  fun getUserRole():Roles?{
    // With no user or role, an empty string is handed to Roles.getByString.
    val userRole = getCurrentUser()?.role ?: ""
    return Roles.getByString(userRole)
  }

  fun getToken():String = dataBase.userDao().getToken().let {
    // A null stored token is decrypted as an empty string.
    decrypt(it ?: "")
  }

  fun getCurrentUser(): UserEntity? = dataBase.userDao().getCurrentUser()

}
