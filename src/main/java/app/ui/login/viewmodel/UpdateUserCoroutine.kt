/*
 * Saves the role checked in ChooseRoleViewModel, then posts navigation to the activities list
 * through that view model's navigationLiveData.
 */
package app.ui.login.viewmodel

import app.adapters.RoleItemData
import app.common.NavigationData
import com.zalvitia.mosdollet.R

class UpdateUserCoroutine(val viewModel: ChooseRoleViewModel) {

    /**
     * Writes LiveData with .value, so it must run on the main thread. If no item is checked, no
     * role is saved but navigation is still posted. Navigation data that was passed in is changed
     * and posted again; otherwise a new one is built with the target in both positions.
     */
    suspend operator fun invoke() {
        val roleItem = viewModel.roleItems.find { listItem ->
            (listItem.data as RoleItemData).checked
        }
        roleItem?.also {
            viewModel.authUseCase.saveRole((it.data as RoleItemData).role)
        }
        val navigationData = viewModel.navigationData
        val toId = R.id.activitiesListFragment
        if (navigationData != null) {
            navigationData.nextNavigation = toId
            viewModel.navigationLiveData.value = navigationData
        } else {
            viewModel.navigationLiveData.value = NavigationData(null, toId, toId)
        }
    }
}
