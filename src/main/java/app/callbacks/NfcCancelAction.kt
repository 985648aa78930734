/*
 * Records on the scan screen that the user declined the NFC prompt.
 */
package app.callbacks

import com.zalvitia.mosdollet.ui.fragments.participants.ScanCardFragment

class NfcCancelAction(private val fragment: ScanCardFragment) : () -> Unit {
	override fun invoke() {
		fragment.nfcPromptDeclined.value = true
	}
}
