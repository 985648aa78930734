/*
 * When invoked, passes the role, which may be null, to the user DAO's updateRole.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope

class SaveRoleCoroutine(
    private val scope: CoroutineScope,
    private val repository: UserRepository,
    private val role: String?
) {
    suspend operator fun invoke() {
        repository.dataBase.userDao().updateRole(role)
    }
}
