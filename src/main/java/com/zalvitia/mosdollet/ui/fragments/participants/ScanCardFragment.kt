/*
 * Looks up a participant from a scanned CODE128 barcode, or from a two-element result passed to
 * onPermissionsResult, and shows a found or not-found dialog. Barcode text is split into a serial
 * and a number and sent to searchBySkm. The view model answers through notFoundCard or
 * foundParticipant. Each observer shows its dialog and then resets the value to null. The camera
 * starts in onResume and stops in onPause. setupViews requests the camera permission, and a denial
 * leaves the screen. It also prompts to enable NFC when the adapter exists but is off.
 */
package com.zalvitia.mosdollet.ui.fragments.participants

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.zalvitia.mosdollet.R
import app.common.BooleanBox
import app.common.NavigationUtils
import app.common.PermissionCallback
import app.ui.binding.FragmentScanCardBinding
import app.mobile.core.ui.base.BaseBindingFragment
import com.zalvitia.mosdollet.ui.base.dialogs.ActivateNfcDialog
import app.callbacks.AddParticipantNavCallback
import app.callbacks.NfcCancelAction
import app.callbacks.NfcSettingsAction
import app.callbacks.ParticipantFoundDialog
import app.callbacks.ParticipantNotFoundDialog
import app.callbacks.ScanCardParticipantCallback
import ui.viewmodels.participants.SkmSearchViewModel
import app.activity.util.ParticipantViews
import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.Result
import me.dm7.barcodescanner.zbar.ZBarScannerView
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ScanCardFragment :
    BaseBindingFragment<FragmentScanCardBinding>(),
    ZBarScannerView.ResultHandler,
    PermissionCallback {

    /**
     * Fetched from Koin when the fragment is constructed. Only a value of true suppresses the NFC
     * prompt; null and false both let it show.
     */
    val nfcPromptDeclined =
        getKoin().get<BooleanBox>()

    lateinit var viewModel: SkmSearchViewModel

    override fun getLayoutId() = R.layout.fragment_scan_card

    override fun setupToolbar(context: Context) {
        NavigationUtils.setTitle(
            binding.toolbar,
            R.string.barcode_scan_fragment_title,
            R.color.white,
        )

        NavigationUtils.setBackArrow(binding.toolbar) {
            findNavController().popBackStack()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Only request 12121 is handled. An empty grantResults array is ignored, while a denied
        // camera permission pops this screen.
        if (requestCode == 12121 && grantResults.isNotEmpty()) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                findNavController().popBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        binding.scannerView.startCamera()
    }

    override fun clearViews() {
    }

    override fun setupViews(context: Context) {
        // Forwards the view model's activity id, which is -1 when the fragment got no id.
        binding.addParticipantButton.setOnClickListener {
            findNavController().navigate(
                R.id.addParticipantFragment,
                Bundle().apply { putLong("activity_id_extra", viewModel.activityId) },
            )
        }

        binding.scannerView.apply {
            setResultHandler(this@ScanCardFragment)
            setAspectTolerance(0.5f)
            // Restricts decoding to CODE128, so barcodes in any other format never reach
            // handleResult.
            setFormats(listOf(BarcodeFormat.CODE128))

            // Ask for the camera permission when it has not been granted yet
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // The answer arrives in onRequestPermissionsResult under the same code, 12121.
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 12121)
            }
        }

        val nfcAdapter = NfcAdapter.getDefaultAdapter(this.context)

        // Prompt the activation dialog if an nfc adapter exists but is turned off
        if (nfcAdapter != null && !nfcAdapter.isEnabled && nfcPromptDeclined.value != true) {
            ActivateNfcDialog().apply {
                settingsAction = NfcSettingsAction(this@ScanCardFragment)
                cancelAction = NfcCancelAction(this@ScanCardFragment)
            }.show(childFragmentManager, "ActivateNfcDialog")
        }
    }

    override fun onPause() {
        super.onPause()

        // A failure while stopping the camera is printed and reported to Crashlytics instead of
        // propagating out of onPause.
        try {
            binding.scannerView.stopCamera()
        } catch (e: Exception) {
            e.printStackTrace()

            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun setupViewModel(context: Context) {
        viewModel = getViewModel {
            parametersOf(arguments?.getLong("activity_id_extra", -1L) ?: -1L)
        }

        viewModel.notFoundCard.observe(viewLifecycleOwner) {
            it?.let {
                ParticipantNotFoundDialog().apply {
                    listener = AddParticipantNavCallback(this@ScanCardFragment, it.serial, it.number)
                }.show(childFragmentManager, "ParticipantNotFoundDialog")
                // Clearing the value stops LiveData from handing the same card to a later
                // observer, for example after the view is recreated, which would show the dialog
                // twice.
                viewModel.notFoundCard.value = null
            }
        }

        viewModel.foundParticipant.observe(viewLifecycleOwner) {
            it?.let {
                val initials = ParticipantViews.getFullName(it)
                // Null when the result has no participant; the dialog then receives a null phone
                // string.
                val phoneNumber = it.participant?.phone

                ParticipantFoundDialog().apply {
                    arguments = Bundle().apply {
                        putString("participant_initials_extra", initials)
                        putString("participant_phone_extra", phoneNumber)
                    }
                    listener = ScanCardParticipantCallback(this@ScanCardFragment, it)
                }.show(childFragmentManager, "ParticipantFoundDialog")
                // Reset for the same reason as notFoundCard, so the found dialog is shown once per
                // result.
                viewModel.foundParticipant.value = null
            }
        }
    }

    override fun handleResult(rawResult: Result?) {
        // For "AB 123456" this gives serial "AB" and number "123456". Text without exactly one
        // space, such as "AB123456" or "A B C", or a null result, gives serial "" and number null.
        val serialAndNumberArray = rawResult?.contents?.split(" ")

        val serial = when (serialAndNumberArray?.size) {
            2 -> serialAndNumberArray[0]
            else -> ""
        }

        val number = when (serialAndNumberArray?.size) {
            2 -> serialAndNumberArray[1]
            else -> null
        }

        // Number goes first and serial second. When the split fails, both arguments are empty
        // strings and the search still runs.
        viewModel.searchBySkm(
            number.orEmpty(),
            serial,
        )
    }

    override fun onPermissionsResult(result: Array<String>) {
        // Arrays of any length other than two are ignored. The first element is passed as the
        // serial and the last as the number, matching handleResult.
        if (result.size == 2) {
            viewModel.searchBySkm(
                result.last(),
                result.first(),
            )
        }
    }
}
