/*
 * Holds the state UpdateUserCoroutine reads and writes when a role is chosen: the incoming
 * navigation data, the auth use case, and LiveData for the role list and the next navigation
 * target.
 */
package app.ui.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.ListItem
import app.common.NavigationData
import app.usecases.AuthUseCase

class ChooseRoleViewModel(val navigationData: NavigationData?, val authUseCase: AuthUseCase) : ViewModel() {
    val roleSelectedLiveData = MutableLiveData<Boolean>()
    val navigationLiveData = MutableLiveData<NavigationData>()
    val navigationResult: LiveData<NavigationData> = navigationLiveData
    var rolesLiveData = MutableLiveData<ArrayList<ListItem<*>>>()
    var roles: LiveData<ArrayList<ListItem<*>>> = rolesLiveData
    /**
     * UpdateUserCoroutine looks through this list for the first checked entry. Every entry's data
     * must be a RoleItemData, or the cast there throws.
     */
    var roleItems = ArrayList<ListItem<*>>()
}
