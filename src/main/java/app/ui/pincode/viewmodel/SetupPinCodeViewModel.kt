/*
 * State for setting a new PIN: the first entry, its confirmation, and the current mode, starting
 * at CREATION.
 */
package app.ui.pincode.viewmodel

import app.common.NavigationData
import app.usecases.AuthUseCase
import app.usecases.PinCodeUseCase
import com.zalvitia.mosdollet.R

class SetupPinCodeViewModel internal constructor(
    val navigationData: NavigationData?,
    val pinCodeUseCase: PinCodeUseCase,
    authUseCase: AuthUseCase,
) : PinCodeViewModel(authUseCase) {

    /**
     * Both setters only store the value, acting as default accessors.
     */
    var enteredPin: String = ""
        set(value) {
            field = value
        }

    var confirmedPin: String = ""
        set(value) {
            field = value
        }

    var mode: PinCodeMode = PinCodeMode.CREATION

    /**
     * Only errorRes changes; hintRes keeps the base form-code default.
     */
    init {
        errorRes.set(R.string.pin_code_not_equal)
    }

}
