/*
 * Holds a user repository and an auth use case, and exposes a log-out flag as read-only LiveData
 * backed by a mutable one.
 */
package app.ui.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.activities.base.BaseViewModel
import app.repository.UserRepository
import app.usecases.AuthUseCase

class ProfileViewModel(
    val userRepository: UserRepository,
    val authUseCase: AuthUseCase
) : BaseViewModel() {

    val logOutResult = MutableLiveData<Boolean>()
    val logOutResultLive : LiveData<Boolean> = logOutResult
}
