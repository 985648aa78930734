/*
 * Drives the PIN entry screen. Each keypad digit is appended to the view model's enteredPin, and
 * at four digits the view model's checkPin runs in its own coroutine scope. Deleting trims the
 * last digit, and clearRes carries the new length to the base screen. Forgot-PIN asks for
 * confirmation in a dialog before logging out, and the loggedOut signal then navigates to the
 * login screen. Back presses are swallowed.
 */
package com.zalvitia.mosdollet.ui.fragments.pincode

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import ui.pincode.BasePinCodeFragment
import ui.pincode.EnterPinCodeParams
import ui.pincode.PinExitDialogFragment
import app.ui.pincode.viewmodel.EnterPinCodeViewModel
import app.ui.pincode.viewmodel.PinCodeViewModel
import app.ui.pincode.viewmodel.checkPin
import app.ui.pincode.viewmodel.logOut
import com.zalvitia.mosdollet.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class EnterPinCodeFragment: BasePinCodeFragment() {

    override fun setupObservers(context: Context) {
        super.setupObservers(context)
        (viewModel as EnterPinCodeViewModel).loggedOut.observe(this) {
            findNavController().navigate(R.id.action_enterPinCodeFragment_to_loginFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(true))
    }

    override fun createViewModel(): PinCodeViewModel =
        getViewModel(EnterPinCodeViewModel::class, null, EnterPinCodeParams(this))

    override fun onForgotPin() {
        val dialog = PinExitDialogFragment().apply {
            onConfirm = {
                (viewModel as EnterPinCodeViewModel).viewModelScope.launch {
                    (viewModel as EnterPinCodeViewModel).logOut()
                }
            }
        }
        dialog.show(childFragmentManager, "PinCodeExitDialog")
    }

    override fun onClearPin() {
        (viewModel as EnterPinCodeViewModel).apply {
            if (enteredPin.isNotEmpty()) {
                // Drops one trailing digit: "123" becomes "12" and clearRes gets 2. An empty PIN
                // is left unchanged.
                enteredPin = enteredPin.substring(startIndex = 0, endIndex = (enteredPin.length - 1))
                clearRes.set(enteredPin.length)
            }
        }
    }

    override fun onNumberEntered(number: Int) {
        (viewModel as EnterPinCodeViewModel).apply {
            // isBusy is set when the fourth digit arrives, and every digit is dropped while it is
            // true.
            if (isBusy) return
            enteredPin+=number
            wrongPinEvent.set(false)
            clearRes.set(enteredPin.length)
            if (enteredPin.length == 4) {
                isBusy = true
                viewModelScope.launch {
                    checkPin()
                }
            }
        }
    }

    override fun clearState() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class BackPressedCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
        /**
         * Because the callback is registered enabled, this empty handler consumes the back press,
         * so back does nothing here.
         */
        override fun handleOnBackPressed() {
        }
    }

}
