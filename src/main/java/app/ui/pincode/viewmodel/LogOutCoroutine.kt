/*
 * Logs out through the auth use case, then notifies loggedOut observers.
 */
package app.ui.pincode.viewmodel

internal suspend fun PinCodeViewModel.logOut() {
    authUseCase.logOut()
    mutableLoggedOut.postValue(true)
}
