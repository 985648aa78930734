package app.activity.dao

import com.zalvitia.mosdollet.database.models.user.UserEntity

abstract class UserDao : BaseDao<UserEntity>() {

    abstract fun getLogin(): String

    abstract fun getCurrentUser(): UserEntity?
}
