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
        click(R.id.log_out_button)
        waitFor { dialog() != null }
        dialog()!!.findViewById<android.view.View>(R.id.no_button).performClick()
        waitFor { dialog() == null }
        assertScreen(R.id.profileFragment)
        assertTrue(koin<AuthUseCase>().isLoggedIn())
        click(R.id.log_out_button)
        waitFor { dialog() != null }
        dialog()!!.findViewById<android.view.View>(R.id.yes_button).performClick()
        assertScreen(R.id.loginFragment)
        assertFalse(koin<AuthUseCase>().isLoggedIn())
        assertFalse(koin<PinCodeUseCase>().isTherePinCode())
    }
}
