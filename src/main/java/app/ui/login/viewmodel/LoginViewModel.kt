/*
 * Validates the login and password entered on the login screen and reports the result through
 * LiveData: a string resource id for the first empty field, or true once both fields are filled.
 */
package app.ui.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.activities.base.BaseViewModel
import app.common.NavigationData
import app.repository.FeedbackRepository
import app.repository.UserRepository
import app.usecases.PinCodeUseCase
import com.zalvitia.mosdollet.R

class LoginViewModel(val userRepository: UserRepository,
                     val feedbackRepository: FeedbackRepository,
                     val pinCodeUseCase: PinCodeUseCase) : BaseViewModel() {

    var login: String? = null
    var password: String? = null

    val loginErrorLiveData = MutableLiveData<Int?>()
    val passwordErrorLiveData = MutableLiveData<Int?>()

    val loginSuccessLiveData = MutableLiveData<Boolean?>()

    val loginState = MutableLiveData<NavigationData?>()

    val loginStateLiveData: LiveData<NavigationData?> = loginState

    /**
     * Checks login before password and stops at the first missing one, so each call posts at most
     * one error. Null and empty both count as missing, and neither error LiveData is cleared here.
     */
    fun validateInput() {
        if (login.isNullOrEmpty()) {
            loginErrorLiveData.value = R.string.error_login_is_empty
            return
        }
        if (password.isNullOrEmpty()) {
            passwordErrorLiveData.value = R.string.error_password_is_empty
            return
        }
        loginSuccessLiveData.value = true
    }
}
