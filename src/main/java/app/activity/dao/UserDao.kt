/*
 * Declares storage for the user record: token, current user and role. getId is routed to
 * insertAndReturnId instead of BaseDao's upsert.
 */
package app.activity.dao

import com.zalvitia.mosdollet.database.models.user.UserEntity

abstract class UserDao : BaseDao<UserEntity>() {

    abstract fun getToken(): String?

    abstract fun getCurrentUser(): UserEntity?

    fun getUser() = getCurrentUser()

    abstract fun insertAndReturnId(user: Any): Long

    override fun getId(entity: UserEntity) = insertAndReturnId(entity)

    abstract fun deleteAll()

    abstract fun updateRole(role: String?)
}
