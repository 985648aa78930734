/*
 * Answers login-state questions and carries out logout and role saving over the injected
 * repositories. The checks read the stored user or token straight from the user DAO on the
 * caller's thread. logOut clears each data source one after another, and only the non-history
 * territory centers are removed.
 */
package app.usecases

import app.repository.ActivityRepository
import app.repository.AddressRepository
import app.repository.GroupRepository
import app.repository.OrganizationRepository
import app.repository.TerritoryCenterSource
import app.repository.PinCodeRepository
import app.repository.UserRepository
import com.zalvitia.mosdollet.database.models.user.Roles

class AuthUseCase(
    private val activitiesRepository: ActivityRepository,
    private val addressesRepository: AddressRepository,
    private val groupsRepository: GroupRepository,
    private val organizationsRepository: OrganizationRepository,
    private val territoryCentersRepository: TerritoryCenterSource,
    private val userRepository: UserRepository,
    private val pinCodeRepository: PinCodeRepository
) {
    /**
     * Calls the DAO synchronously, so it blocks the calling thread.
     */
    fun isLoggedIn() = userRepository.database.userDao().getUser() != null
    fun hasRole() = userRepository.database.userDao().getUser()?.role != null

    fun hasToken() = userRepository.database.userDao().getToken() != null

    suspend fun logOut() {
        addressesRepository.deleteAll()
        groupsRepository.deleteAll()
        organizationsRepository.deleteAll()
        // Territory centers tied to history activities are left in place. Only the non-history
        // ones are deleted.
        territoryCentersRepository.deleteFromNonHistory()
        activitiesRepository.deleteActivitiesData()
        // The steps are awaited in order, so if one of them throws, the later clears do not run.
        userRepository.deleteUserData()
        pinCodeRepository.clearPinCode()
    }

    suspend fun saveRole(role: Roles?) {
        // A null role is ignored, so any role already saved stays unchanged.
        role?.let { userRepository.saveRole(it.role) }
    }

}
