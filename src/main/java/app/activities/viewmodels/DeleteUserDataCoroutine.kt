/*
 * Wipes stored user data, then activity data, using the repositories of ActivitiesListViewModel;
 * it must run inside a coroutine.
 */
package app.activities.viewmodels

class DeleteUserDataCoroutine(private val viewModel: ActivitiesListViewModel) {

    suspend operator fun invoke() {

        val userRepository = viewModel.userRepository
        val activitiesRepository = viewModel.activitiesRepository

        userRepository.deleteUserData()
        activitiesRepository.deleteActivitiesData()

    }

}
