/*
 * After a 50 ms pause, resets the PIN view and clears isBusy.
 */
package app.ui.pincode.viewmodel

import kotlinx.coroutines.delay

internal suspend fun SetupPinCodeViewModel.resetPinsView() {
    delay(50)
    clearRes.set(0)
    isBusy = false
}
