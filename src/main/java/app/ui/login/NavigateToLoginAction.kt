/*
 * Callable action that returns to the login screen by popping all destinations above it off the
 * back stack.
 */
package app.ui.login

import androidx.navigation.fragment.NavHostFragment
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.ui.fragments.login.RestorePasswordFragment

class NavigateToLoginAction(private val fragment: RestorePasswordFragment) : () -> Unit {

	override fun invoke() {
		// false keeps loginFragment itself on the stack.
		NavHostFragment.findNavController(fragment)
				.popBackStack(R.id.loginFragment, false)
	}

}
