/*
 * Tests the PIN flows through the inherited screen helpers: setting a PIN, entering it after the
 * activity is rebuilt, logging out on a forgotten PIN, and locking after a long absence.
 * Rebuilding and time shifts work on the activity controller and on the shared preferences the app
 * reads, so each step relies on the order pause, stop, then restart or destroy.
 */
package com.zalvitia.mosdollet.ui.fragments.pincode

import android.content.Context
import app.usecases.AuthUseCase
import app.usecases.PinCodeUseCase
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.ui.activities.MainActivity
import com.zalvitia.mosdollet.ui.fragments.login.AuthScreensTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class PinCodeJobsTest : AuthScreensTest() {

    @Test
    fun pinSetupAsksTwiceStartsOverOnAMismatchAndStoresItEncrypted() {
        logIn("provider", "provider123")
        assertScreen(R.id.setupPinCodeFragment)
        pin("1234")
        waitFor { shown(activity.getString(R.string.pin_code_repeat_code)) }
        pin("1235")
        waitFor { shown(activity.getString(R.string.pin_code_not_equal)) }
        assertScreen(R.id.setupPinCodeFragment)
        pin("1234")
        assertScreen(R.id.activitiesListFragment)
        // The stored preference must differ from the plain digits while the use case still accepts
        // them.
        val stored = activity.getSharedPreferences("LONGEVITY_SP", Context.MODE_PRIVATE).getString("pin_code_pref", null)
        assertNotEquals("1234", stored)
        assertTrue(runBlocking { koin<PinCodeUseCase>().isPinCodeRight("1234") })
    }

    /**
     * Destroys the activity and builds a fresh one through its whole lifecycle. With a PIN set,
     * the new activity must open on PIN entry.
     */
    private fun reopenTheApp() {
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertScreen(R.id.enterPinCodeFragment)
    }

    @Test
    fun theStoredPinOpensTheLessonsAndAWrongOneIsRefused() {
        logInWithPin()
        reopenTheApp()
        pin("4321")
        waitFor { shown(activity.getString(R.string.pin_code_wrong)) }
        assertScreen(R.id.enterPinCodeFragment)
        pin("1234")
        assertScreen(R.id.activitiesListFragment)
    }

    @Test
    fun forgottenPinLogsOut() {
        // After the Yes in the forgotten-PIN dialog, both the login state and the PIN are gone.
        logInWithPin()
        reopenTheApp()
        forgotPin()
        waitFor { dialog() != null }
        dialog()!!.findViewById<android.view.View>(R.id.yes_button).performClick()
        assertScreen(R.id.loginFragment)
        assertFalse(koin<AuthUseCase>().isLoggedIn())
        assertFalse(koin<PinCodeUseCase>().isTherePinCode())
    }

    /** Comes back after [minutes] away, as MainActivity measures it from the times it stored. */
    private fun comeBackAfter(minutes: Long) {
        // Pauses and stops first, then reads the stored pause time and moves it and the PIN entry
        // time back by the given minutes; 16 minutes is 960 000 ms. commit writes synchronously,
        // so the restart sees the new values.
        controller.pause().stop()
        val prefs = activity.getSharedPreferences("LONGEVITY_SP", Context.MODE_PRIVATE)
        val then = prefs.getLong("pause_time_sp", 0) - minutes * 60_000
        prefs.edit().putLong("pause_time_sp", then).putLong("pin_code_enter_time_sp", then).commit()
        controller.restart().resume()
    }

    @Test
    fun aLongAbsenceLocksTheLessonsUntilThePinIsEntered() {
        logInWithPin()
        comeBackAfter(5)
        assertScreen(R.id.activitiesListFragment)
        comeBackAfter(16)
        assertScreen(R.id.enterPinCodeFragment)
        pin("1234")
        assertScreen(R.id.activitiesListFragment)
    }
}
