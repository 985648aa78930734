package app.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.activities.base.BaseViewModel
import app.common.NavigationData
import app.usecases.AuthUseCase
import app.usecases.PinCodeUseCase

class PinCodeViewModel (val pinCodeUseCase: PinCodeUseCase,
                        val authUseCase: AuthUseCase) : BaseViewModel() {
    val mutableState: MutableLiveData<NavigationData>
    val state: LiveData<NavigationData>

    /**
     * state is the same object as mutableState, typed read-only for observers; SplashFragment
     * writes mutableState.
     */
    init {
        mutableState = MutableLiveData()
        state = mutableState
    }
}
