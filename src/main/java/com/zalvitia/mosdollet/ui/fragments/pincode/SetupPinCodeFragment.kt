/*
 * Runs two-step PIN creation, where the view model's mode decides whether digits go into
 * enteredPin (CREATION) or confirmedPin (REPETITION). At four CREATION digits, mode flips to
 * REPETITION, the hint asks for the code again and resetPinsView runs. At four REPETITION digits
 * the strings are compared. A mismatch raises the wrong-PIN and error events and empties
 * confirmedPin, and a match hands off to savePin. Deleting trims only the current mode's string.
 * Forgot-PIN confirms through a dialog and logs out, after which loggedOut navigates to login.
 * Back presses are swallowed.
 */
package com.zalvitia.mosdollet.ui.fragments.pincode

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import ui.pincode.BasePinCodeFragment
import ui.pincode.PinExitDialogFragment
import ui.pincode.SetupPinCodeParams
import app.ui.pincode.viewmodel.PinCodeMode
import app.ui.pincode.viewmodel.PinCodeViewModel
import app.ui.pincode.viewmodel.SetupPinCodeViewModel
import app.ui.pincode.viewmodel.logOut
import app.ui.pincode.viewmodel.resetPinsView
import app.ui.pincode.viewmodel.savePin
import com.zalvitia.mosdollet.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SetupPinCodeFragment : BasePinCodeFragment() {

    override fun setupObservers(context: Context) {
        super.setupObservers(context)
        (viewModel as SetupPinCodeViewModel).loggedOut.observe(this) {
            findNavController().navigate(R.id.action_setupPinCodeFragment_to_loginFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(true))
    }

    override fun createViewModel(): PinCodeViewModel =
        getViewModel(SetupPinCodeViewModel::class, null, SetupPinCodeParams(this))

    override fun onForgotPin() {
        val dialog = PinExitDialogFragment().apply {
            onConfirm = {
                (viewModel as SetupPinCodeViewModel).viewModelScope.launch {
                    (viewModel as SetupPinCodeViewModel).logOut()
                }
            }
        }
        dialog.show(childFragmentManager, "PinCodeExitDialog")
    }

    override fun onClearPin() {
        (viewModel as SetupPinCodeViewModel).apply {
            // Only the string of the current mode is trimmed, so backspace in REPETITION never
            // touches the first entry. For example, confirmedPin "57" becomes "5" and clearRes
            // gets 1.
            when (mode) {
                PinCodeMode.CREATION -> {
                    if (enteredPin.isNotEmpty()) {
                        enteredPin = enteredPin.substring(startIndex = 0, endIndex = (enteredPin.length - 1))
                        clearRes.set(enteredPin.length)
                    }
                }
                PinCodeMode.REPETITION -> {
                    if (confirmedPin.isNotEmpty()) {
                        confirmedPin = confirmedPin.substring(startIndex = 0, endIndex = (confirmedPin.length - 1))
                        clearRes.set(confirmedPin.length)
                    }
                }
            }
        }
    }

    override fun onNumberEntered(number: Int) {
        (viewModel as SetupPinCodeViewModel).apply {
            // isBusy is set at every fourth digit, and while it is true every digit is dropped.
            if (isBusy) return
            when (mode) {
                PinCodeMode.CREATION -> {
                    enteredPin+=number
                    clearRes.set(enteredPin.length)
                    if (enteredPin.length == 4) {
                        isBusy = true
                        // The mode is switched before the coroutine starts, so the next accepted
                        // digit already goes to confirmedPin.
                        mode = PinCodeMode.REPETITION
                        hintRes.set(R.string.pin_code_repeat_code)
                        viewModelScope.launch {
                            resetPinsView()
                        }
                    }
                }
                PinCodeMode.REPETITION -> {
                    // Clears a previous mismatch flag as soon as the user types again.
                    wrongPinEvent.set(false)
                    confirmedPin+=number
                    clearRes.set(confirmedPin.length)
                    if (confirmedPin.length == 4) {
                        isBusy = true
                        // Plain string comparison: with "1234" against "1243", confirmedPin resets
                        // to "" while enteredPin is kept, so only the second entry has to be
                        // repeated.
                        if (enteredPin != confirmedPin) {
                            wrongPinEvent.set(true)
                            pinErrorEvent.set(true)
                            confirmedPin = ""
                            viewModelScope.launch {
                                resetPinsView()
                            }
                        } else {
                            viewModelScope.launch {
                                savePin()
                            }
                        }
                    }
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
         * Because the callback is registered enabled, this empty handler consumes every back
         * press, so the user cannot leave this screen with back.
         */
        override fun handleOnBackPressed() {
        }
    }

}
