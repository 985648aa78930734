/*
 * Hosts the navigation fragments and ties lifecycle-wide work to them. onCreate observes report
 * state, schedules a unique periodic check job and builds the NFC pending intent. onResume
 * registers that intent for foreground dispatch and onPause unregisters it. A MIFARE Classic tag
 * arriving in onNewIntent is read, and its parsed first entry goes to the top fragment if that
 * fragment implements PermissionCallback. onStop stores a stop time, which onResume compares with
 * a stored PIN entry time to decide whether a PinCodeCallbacks fragment must ask for the PIN
 * again.
 */
package com.zalvitia.mosdollet.ui.activities

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.os.Build
import android.os.Bundle
import android.os.RemoteException

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager

import app.ui.binding.ActivityMainBinding
import app.ui.report.viewmodel.ReportSendViewModel
import app.ui.report.viewmodel.WorkObserver
import ui.pincode.PinCodeCallbacks
import app.client.base.utils.NfcUtils
import app.common.PermissionCallback

import com.zalvitia.mosdollet.R

import org.koin.androidx.viewmodel.ext.android.getViewModel

import java.io.IOException

class MainActivity : AppCompatActivity() {
    /**
     * Koin resolves the view model on first access, and NONE skips lazy locking. It is read only
     * from lifecycle callbacks on the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ReportSendViewModel>() }
    private var pendingIntent: PendingIntent? = null
    /**
     * Stays null on devices without NFC, so every use goes through a safe call.
     */
    private var nfcAdapter: NfcAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
        viewModel.reportInMemoryData.booleanState.observe(
                this,
                WorkObserver(viewModel, applicationContext, this)
        )
        // REPLACE swaps any job already queued under this name for the new request, so each launch
        // leaves a single periodic job.
        WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
                "check_work_request_tag",
                ExistingPeriodicWorkPolicy.REPLACE,
                viewModel.checkWorkRequest
        )
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        // The intent relaunches this same activity with SINGLE_TOP, so tag intents reach
        // onNewIntent instead of creating a new instance. On Android 12 and later a mutability
        // flag is required, and the mutable flag lets the system add the tag extras.
        pendingIntent = PendingIntent.getActivity(
                this,
                0,
                Intent(this, this::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls return the tag intent.
        setIntent(intent)
        // Foreground dispatch with null filters delivers tags under this action. Any other action
        // is ignored.
        val isNfcIntent = intent?.action == NfcAdapter.ACTION_TAG_DISCOVERED
        if (isNfcIntent) {
            val tag = intent?.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
            if (tag != null) {
                // get returns null for tags that are not MIFARE Classic or on devices lacking
                // support, and such tags are dropped.
                val tech = MifareClassic.get(tag)
                if (tech != null) {
                    try {
                        tech.connect()
                        // Passes sector 15 and the library's MIFARE application directory key to
                        // the helper.
                        val content = NfcUtils.readSector(
                                tech,
                                15,
                                MifareClassic.KEY_MIFARE_APPLICATION_DIRECTORY,
                                false
                        )
                        // content[0] is used below, so a null or empty result stops here.
                        if (content?.isNotEmpty() == true) {
                            val hostFragment = supportFragmentManager.findFragmentById(
                                    R.id.nav_host_fragment
                            )
                            // The last child of the nav host's fragment manager is treated as the
                            // visible screen. A fragment that is not a PermissionCallback receives
                            // nothing.
                            hostFragment?.childFragmentManager?.fragments?.lastOrNull()?.let {
                                val callback = it as? PermissionCallback
                                if (callback != null) {
                                    // A null parse result drops the tag without any callback.
                                    NfcUtils.parseSerialAndNumber(content[0])?.let { data ->
                                        callback.onPermissionsResult(data)
                                    }
                                }
                            }
                        }
                    } catch (ex: IOException) {
                    } catch (ex: RemoteException) {

                    } finally {
                        // Runs on every path out of the try block, so the tag connection is
                        // released even after a caught exception.
                        tech.close()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Dispatch is turned off while the activity is not in the foreground and turned on again
        // in onResume.
        nfcAdapter?.disableForegroundDispatch(this)
    }

    override fun onResume() {
        super.onResume()
        nfcAdapter?.enableForegroundDispatch(this, pendingIntent, null, null)
        viewModel.enqueueReportSend(applicationContext, this)
        // Both lookups throw if the nav host or its top fragment is missing, so onResume needs the
        // navigation graph to show a fragment.
        val hostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                ?: throw IllegalStateException("Fragments back stack is empty")
        val currentFragment = hostFragment.childFragmentManager.fragments.lastOrNull()
                ?: throw IllegalStateException("Fragments back stack is empty")
        if (currentFragment is PinCodeCallbacks) {
            if (currentFragment.isBehindPinCode()) {
                val currentTimeMillis = System.currentTimeMillis()
                // A missing key defaults to the current time, which makes its gap zero or less. So
                // with no stored times, the PIN is never requested.
                val pauseTime = getSharedPreferences(
                        "LONGEVITY_SP",
                        Context.MODE_PRIVATE
                ).getLong("pause_time_sp", System.currentTimeMillis())
                val pinCodeEnterTime = getSharedPreferences(
                        "LONGEVITY_SP",
                        Context.MODE_PRIVATE
                ).getLong(
                        "pin_code_enter_time_sp",
                        System.currentTimeMillis()
                )
                // 15 minutes
                val pinCodeLongevityMillis = 900000L
                // Both times must exceed 15 minutes. For example, stopped 16 minutes ago and PIN
                // entered 20 minutes ago calls askForPinCode. A stop 10 minutes ago does not.
                if (currentTimeMillis - pauseTime > pinCodeLongevityMillis &&
                        currentTimeMillis - pinCodeEnterTime > pinCodeLongevityMillis
                ) {
                    currentFragment.askForPinCode()
                }
            }
        }
    }

    /**
     * Saved before super.onStop. onResume reads this value as the time the screen was last left,
     * and apply writes it asynchronously.
     */
    override fun onStop() {
        getSharedPreferences("LONGEVITY_SP", Context.MODE_PRIVATE).edit()
                .putLong("pause_time_sp", System.currentTimeMillis())
                .apply()
        super.onStop()
    }

}
