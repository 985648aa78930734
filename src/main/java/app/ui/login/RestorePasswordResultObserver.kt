/*
 * Maps the states of the restore-password request onto the send button and a dialog. WAIT shows
 * progress, ERROR hides it and shows the message, and SUCCESS hides it and opens a
 * RestorePasswordDialog.
 */
package app.ui.login

import androidx.lifecycle.Observer
import com.zalvitia.mosdollet.network.api.Resource
import com.zalvitia.mosdollet.network.api.Status
import com.zalvitia.mosdollet.ui.fragments.login.RestorePasswordFragment

class RestorePasswordResultObserver<T>(private val fragment: RestorePasswordFragment) : Observer<Resource<T>> {

	override fun onChanged(resource: Resource<T>) {
		when (resource.status) {
			Status.SUCCESS -> {
				RestorePasswordFragment.getBinding(fragment).sendButton.hideProgress()
				val dialog = RestorePasswordDialog()
				// Any dismissal of the dialog, by the close button or a back press, leads back to
				// login.
				dialog.dismissCallback = NavigateToLoginAction(fragment)
				dialog.show(fragment.childFragmentManager, "RestorePasswordDialogTag")
			}
			Status.ERROR -> {
				RestorePasswordFragment.getBinding(fragment).sendButton.hideProgress()
				fragment.showError(resource.message)
			}
			Status.WAIT -> RestorePasswordFragment.getBinding(fragment).sendButton.showProgress()
		}
	}

}
