package app.ui.login

import androidx.lifecycle.Observer
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.network.api.Resource
import com.zalvitia.mosdollet.network.api.Status
import com.zalvitia.mosdollet.network.responses.LoginResponse
import com.zalvitia.mosdollet.ui.fragments.login.LoginFragment
import f.a.a.a.g.h

class LoginResultObserver<T>(private val fragment: LoginFragment) : Observer<Resource<LoginResponse?>> {

	override fun onChanged(resource: Resource<LoginResponse?>) {
		when (resource.status) {
			Status.SUCCESS -> {
				// A success that carries no user roles is reported as an unexpected error.
				val roles = resource.data
						?.user
						?.roles
				if (roles != null) {
					val viewModel = fragment.viewModel
					// Further navigation is handed to RolesObserver. The sign-in button's loading
					// state is left unchanged here.
					viewModel.userRepository.updateRoles(com.zalvitia.mosdollet.R(viewModel))
							.observe(fragment, RolesObserver(fragment, roles))
					return
				}
				val message = fragment.getString(R.string.errors_unexpected_error)
				LoginFragment.bindingOf(fragment).signInButton.hideLoading()
				fragment.showError(message)
			}
			Status.ERROR -> {
				LoginFragment.bindingOf(fragment).signInButton.hideLoading()
				fragment.showError(resource.message)
			}

			Status.LOADING -> LoginFragment.bindingOf(fragment).signInButton.showLoading()
		}
	}

}
