/*
 * Checks the entered PIN after a 50 ms pause. A correct PIN posts navigation toward the activities
 * list. A wrong one raises the error events, clears the entry and resets isBusy.
 */
package app.ui.pincode.viewmodel

import app.common.NavigationData
import com.zalvitia.mosdollet.R
import kotlinx.coroutines.delay

internal suspend fun EnterPinCodeViewModel.checkPin() {
    delay(50)

    if (pinCodeUseCase.isPinCodeRight(enteredPin)) {
        val nextNavigation = R.id.activitiesListFragment

        val data = navigationData

        if (data != null) {
            // Supplied data keeps its own nextNavigation when previousNavigation is set. Only
            // without a previous target is it pointed at the activities list.
            if (data.previousNavigation == null)
                data.nextNavigation = nextNavigation
            mutableNavigation.postValue(data)
        } else {
            val navigation = NavigationData(
                null,
                R.id.activitiesListFragment,
                nextNavigation
            )
            mutableNavigation.postValue(navigation)
        }
    } else {
        // Only this failure path clears isBusy; success leaves it unchanged.
        wrongPinEvent.set(true)
        pinErrorEvent.set(true)
        enteredPin = ""
        clearRes.set(0)

        isBusy = false
    }
}
