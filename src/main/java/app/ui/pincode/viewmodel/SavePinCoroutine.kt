/*
 * Stores the entered PIN through the use case's repository, then posts navigation. It goes to role
 * choice when no role exists, otherwise to the activities list.
 */
package app.ui.pincode.viewmodel

import app.common.NavigationData
import com.zalvitia.mosdollet.R

internal suspend fun SetupPinCodeViewModel.savePin() {
    pinCodeUseCase.pinCodeRepository.savePin(enteredPin)

    val data = navigationData
    // Unlike checkPin, supplied data always has nextNavigation overwritten, whatever
    // previousNavigation holds.
    if (data != null) {
        if (!authUseCase.hasRole()) {
            data.nextNavigation = R.id.chooseRoleFragment
            mutableNavigation.postValue(data)
        } else {
            data.nextNavigation = R.id.activitiesListFragment
            mutableNavigation.postValue(data)
        }
    } else {
        val navigation = NavigationData(
            null,
            R.id.activitiesListFragment,
            R.id.activitiesListFragment
        )
        mutableNavigation.postValue(navigation)
    }
}
