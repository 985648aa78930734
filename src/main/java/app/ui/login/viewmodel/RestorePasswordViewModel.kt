/*
 * Checks the email typed for password restore and reports the result through two LiveData fields:
 * a string resource id when it fails, or true when it passes.
 */
package app.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import app.activities.base.BaseViewModel
import app.repository.UserRepository
import com.zalvitia.mosdollet.R

class RestorePasswordViewModel(val userRepository: UserRepository) : BaseViewModel() {

    var email: String? = null

    /**
     * Holds a string resource id, and a later successful check does not clear an earlier error.
     */
    val emailErrorLiveData = MutableLiveData<Int?>()

    val restoreSuccessLiveData = MutableLiveData<Boolean?>()

    fun validateEmail() {
        // Empty is reported before format, and any text containing "@" passes, e.g. "a@".
        if (email.isNullOrEmpty()) {
            emailErrorLiveData.value = R.string.restore_password_empty_email
        } else if (email?.contains("@") == false) {
            emailErrorLiveData.value = R.string.restore_password_wrong_email
        } else {
            // Success only means the text passed both checks.
            restoreSuccessLiveData.value = true
        }
    }
}
