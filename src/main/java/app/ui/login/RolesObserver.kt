/*
 * Once the role update finishes, succeeded or failed, picks the post-login destination and
 * publishes it through the view model's loginState. WAIT states are ignored.
 */
package app.ui.login

import androidx.lifecycle.Observer
import app.common.NavigationData
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.network.api.Resource
import com.zalvitia.mosdollet.network.api.Status
import com.zalvitia.mosdollet.network.responses.LoginResponse
import com.zalvitia.mosdollet.ui.fragments.login.LoginFragment

class RolesObserver<T>(private val fragment: LoginFragment, private val roles: List<LoginResponse.User.Role>) : Observer<Resource<T>> {

	override fun onChanged(resource: Resource<T>) {
		when (resource.status) {
			Status.ERROR, Status.SUCCESS -> {
				val viewModel = LoginFragment.getViewModel(fragment)
				// Without a PIN code the user sets one up first
				if (viewModel.pinCodeUseCase.isTherePinCode()) {
					// One role goes straight to the activities list with no roles passed. Any
					// other count, including zero, goes to role selection with the roles.
					if (roles.size == 1) {
						viewModel.loginState.value =
								NavigationData(null, R.id.activitiesListFragment, R.id.activitiesListFragment)
					} else {
						viewModel.loginState.value =
								NavigationData(ArrayList(roles), R.id.chooseRoleFragment, R.id.chooseRoleFragment)
					}
				} else {
					// PIN setup receives the roles and carries activitiesListFragment as the
					// second id.
					viewModel.loginState.value =
							NavigationData(ArrayList(roles), R.id.setupPinCodeFragment, R.id.activitiesListFragment)
				}
			}
			Status.WAIT -> return
		}

	}
}
