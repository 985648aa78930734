/*
 * Reacts to login results. WAIT shows progress on the sign-in button, and ERROR hides it and shows
 * the resource message. SUCCESS with user roles starts a role update and passes its states to
 * RolesObserver along with those roles.
 */
package app.ui.login

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.network.api.Resource
import com.zalvitia.mosdollet.network.api.Status
import com.zalvitia.mosdollet.network.responses.LoginResponse
import com.zalvitia.mosdollet.ui.fragments.login.LoginFragment

class LoginResultObserver(private val fragment: LoginFragment) : Observer<Resource<*>?> {

	override fun onChanged(resource: Resource<*>?) {
		// Throws on a null resource.
		when (resource!!.status) {
			Status.SUCCESS -> {
				val roles = (resource.data as LoginResponse?)
						?.user
						?.roles
				// A success without roles is shown as an unexpected error. The return skips that
				// path and leaves the progress showing while the roles update.
				if (roles != null) {
					val viewModel = LoginFragment.getViewModel(fragment)
					viewModel.userRepository.updateRoles(viewModel.viewModelScope)
							.observe(fragment, RolesObserver(fragment, roles))
					return
				}
				val message = fragment.getString(R.string.errors_unexpected_error)
				LoginFragment.getBinding(fragment).signInButton.hideProgress()
				fragment.showError(message)
			}
			Status.ERROR -> {
				LoginFragment.getBinding(fragment).signInButton.hideProgress()
				fragment.showError(resource.message)
			}

			Status.WAIT -> LoginFragment.getBinding(fragment).signInButton.showProgress()
		}
	}

}
