/*
 * Tests the profile screen reached after a PIN login: it shows the user's email and role, opens
 * the terms and returns. It also logs out after a confirmation dialog, which wipes the login and
 * the PIN. While logging out, the test collects uncaught exceptions on the main thread, so a
 * failure raised outside the test's own calls still shows up in the final assertion.
 */
package com.zalvitia.mosdollet.ui.fragments.profile

import android.widget.TextView
import app.usecases.AuthUseCase
import app.usecases.PinCodeUseCase
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.ui.fragments.login.AuthScreensTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileJobsTest : AuthScreensTest() {

    private fun openProfile() {
        logInWithPin()
        press(R.id.profile_button)
        assertScreen(R.id.profileFragment)
    }

    @Test
    fun profileShowsTheUserAndOpensTheTerms() {
        openProfile()
        waitFor { (view(R.id.email_text_view) as TextView).text == "provider@example.org" }
        assertEquals(activity.getString(R.string.profile_role_provider), (view(R.id.role_text_view) as TextView).text.toString())
        click(R.id.conditions_button)
        assertScreen(R.id.termsFragment)
        toolbarBack()
        assertScreen(R.id.profileFragment)
    }

    @Test
    fun logOutAsksThenWipesTheUserTheLessonsAndThePin() {
        openProfile()
        // Back from the terms the profile's view is built again: the log-out must still navigate only once.
        click(R.id.conditions_button)
        assertScreen(R.id.termsFragment)
        toolbarBack()
        assertScreen(R.id.profileFragment)
        // Replaces the main thread's handler so that exceptions raised while the dialog and
        // navigation run are recorded instead of lost.
        val thrown = mutableListOf<Throwable>()
        val mainThread = Thread.currentThread()
        val handler = mainThread.uncaughtExceptionHandler
        mainThread.setUncaughtExceptionHandler { _, e -> thrown += e }
        click(R.id.log_out_button)
        waitFor { dialog() != null }
        // No closes the dialog and leaves the user on the profile, still logged in.
        dialog()!!.findViewById<android.view.View>(R.id.no_button).performClick()
        waitFor { dialog() == null }
        assertScreen(R.id.profileFragment)
        assertTrue(koin<AuthUseCase>().isLoggedIn())
        click(R.id.log_out_button)
        waitFor { dialog() != null }
        dialog()!!.findViewById<android.view.View>(R.id.yes_button).performClick()
        assertScreen(R.id.loginFragment)
        // Lets pending work run before the original handler is restored, so late exceptions are
        // still caught.
        settle()
        mainThread.uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), thrown)
        assertFalse(koin<AuthUseCase>().isLoggedIn())
        assertFalse(koin<PinCodeUseCase>().isTherePinCode())
    }
}
