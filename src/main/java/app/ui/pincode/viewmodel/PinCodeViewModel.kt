/*
 * Shared base for the PIN screens. Internal mutable LiveData for navigation and logout is exposed
 * read-only to observers. Observable fields carry view state that the extension coroutines in this
 * package set.
 */
package app.ui.pincode.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.NavigationData
import app.common.ObservableValue
import app.usecases.AuthUseCase
import com.zalvitia.mosdollet.R

abstract class PinCodeViewModel(
    val authUseCase: AuthUseCase,
) : ViewModel() {

    /**
     * resetPinsView and the failure path of checkPin set this false; nothing here sets it true.
     */
    var isBusy = false

    internal val mutableNavigation = MutableLiveData<NavigationData>()
    val navigation: LiveData<NavigationData> = mutableNavigation

    internal val mutableLoggedOut = MutableLiveData<Boolean>()
    val loggedOut: LiveData<Boolean> = mutableLoggedOut

    @JvmField val clearRes = ObservableField<Int>()
    @JvmField val pinErrorEvent = ObservableValue<Boolean>()
    /**
     * Starts with the form-code hint; EnterPinCodeViewModel replaces it on init.
     */
    @JvmField val hintRes = ObservableField<Int>(R.string.pin_code_form_code)
    @JvmField val wrongPinEvent = ObservableField<Boolean>()
    @JvmField val errorRes = ObservableField<Int>()

}
