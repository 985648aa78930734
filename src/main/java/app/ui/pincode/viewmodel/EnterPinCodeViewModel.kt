/*
 * Screen state for entering an existing PIN, holding the typed digits and the dependencies that
 * checkPin reads.
 */
package app.ui.pincode.viewmodel

import app.common.NavigationData
import app.usecases.AuthUseCase
import app.usecases.PinCodeUseCase
import com.zalvitia.mosdollet.R

class EnterPinCodeViewModel internal constructor(
    val navigationData: NavigationData?,
    val pinCodeUseCase: PinCodeUseCase,
    authUseCase: AuthUseCase,
) : PinCodeViewModel(authUseCase) {

    var enteredPin: String = ""

    /**
     * Replaces the base hint default and sets the error text.
     */
    init {
        errorRes.set(R.string.pin_code_wrong)
        hintRes.set(R.string.pin_code_enter_code)
    }

}
