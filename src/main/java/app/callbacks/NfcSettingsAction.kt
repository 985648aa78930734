/*
 * Opens the system NFC settings screen from the scan screen, as a no-argument action called like a
 * function.
 */
package app.callbacks

import android.content.Intent
import android.provider.Settings
import com.zalvitia.mosdollet.ui.fragments.participants.ScanCardFragment

class NfcSettingsAction (private val fragment: ScanCardFragment) : () -> Unit {
	override fun invoke() {
		val intent = Intent(Settings.ACTION_NFC_SETTINGS)
		fragment.startActivity(intent)
	}

}
