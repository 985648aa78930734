package app.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.activities.base.BaseViewModel
import app.common.NavigationData
import app.usecases.AuthUseCase
import app.usecases.PinCodeUseCase

class PinCodeViewModel (private val pinCodeUseCase: PinCodeUseCase,
                        private val authUseCase: AuthUseCase) : BaseViewModel() {
    private val mutableState: MutableLiveData<NavigationData>
    val state: LiveData<NavigationData>

    /**
     * state is the same object as mutableState, typed read-only so only this class can post
     * values.
     */
    init {
        mutableState = MutableLiveData()
        state = mutableState
    }
}
