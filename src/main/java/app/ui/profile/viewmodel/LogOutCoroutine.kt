/*
 * Logs the user out through authUseCase, then sets logOutResult to true.
 */
package app.ui.profile.viewmodel

 suspend fun ProfileViewModel.logOut() {
    // The result is posted only after authUseCase.logOut returns without throwing.
    authUseCase.logOut()
    logOutResult.value = true
}
