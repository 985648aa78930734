/*
 * Covers signing in, bad input, the stored-PIN shortcut, the role choice, password restore and the
 * terms screen, each step driven through the AuthScreensTest helpers. Where the screens are not
 * enough, the stored state is read back from Koin's AuthUseCase. It checks that the user is logged
 * in and whether a role is chosen. A stored PIN is written straight into the PIN repository before
 * logging in, to take the routes that skip the PIN setup.
 */
package com.zalvitia.mosdollet.ui.fragments.login

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.usecases.AuthUseCase
import app.usecases.PinCodeUseCase
import com.zalvitia.mosdollet.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginJobsTest : AuthScreensTest() {

    @Test
    fun logInStoresTheUserAndAsksForANewPin() {
        logIn("provider", "provider123")
        assertScreen(R.id.setupPinCodeFragment)
        // Both the user and a role are stored after logging in with the single-role account.
        assertTrue(koin<AuthUseCase>().isLoggedIn())
        assertTrue(koin<AuthUseCase>().hasRole())
    }

    @Test
    fun emptyFieldsAndAWrongPasswordStayOnLogin() {
        // With both fields empty only the login error is checked; the password error is checked
        // once the login is filled.
        press(R.id.sign_in_button)
        assertEquals(activity.getString(R.string.error_login_is_empty), error(R.id.login_input_view))
        type(R.id.login_input_view, "provider")
        press(R.id.sign_in_button)
        assertEquals(activity.getString(R.string.error_password_is_empty), error(R.id.password_input_view))
        logIn("provider", "wrong")
        // The server's rejection text shows on screen while the app stays on login with no one
        // logged in.
        waitFor { shown("Неверный логин или пароль") }
        assertScreen(R.id.loginFragment)
        assertFalse(koin<AuthUseCase>().isLoggedIn())
    }

    @Test
    fun aStoredPinLeadsOneRoleToTheLessons() {
        // The saved PIN makes logging in skip the PIN setup.
        runBlocking { koin<PinCodeUseCase>().pinCodeRepository.savePin("1234") }
        logIn("provider", "provider123")
        assertScreen(R.id.activitiesListFragment)
    }

    @Test
    fun aStoredPinLeadsSeveralRolesToTheRoleChoiceAndBackToLogin() {
        runBlocking { koin<PinCodeUseCase>().pinCodeRepository.savePin("1234") }
        logIn("coordinator", "coordinator123")
        assertScreen(R.id.chooseRoleFragment)
        // This account has several roles, so no role is stored until one is chosen.
        assertFalse(koin<AuthUseCase>().hasRole())
        activity.onBackPressedDispatcher.onBackPressed()
        assertScreen(R.id.loginFragment)
    }

    @Test
    fun chosenRoleIsStoredAndLeadsToTheLessons() {
        logInAndSetUpPin("coordinator", "coordinator123")
        assertScreen(R.id.chooseRoleFragment)
        // Recreating the activity checks that the role choice survives it with its list rebuilt.
        controller.recreate()
        assertScreen(R.id.chooseRoleFragment)
        assertEquals(2, (view(R.id.list) as RecyclerView).adapter!!.itemCount)
        val first = listItem(R.id.list, 0).findViewById<CheckBox>(R.id.state_selected)
        assertEquals(activity.getString(R.string.profile_role_coordinator), first.text.toString())
        assertEquals(activity.getString(R.string.profile_role_controller),
            listItem(R.id.list, 1).findViewById<CheckBox>(R.id.state_selected).text.toString())
        // OK stays disabled until a role is ticked.
        assertFalse(view(R.id.ok_button).isEnabled)
        first.performClick()
        waitFor { view(R.id.ok_button).isEnabled }
        press(R.id.ok_button)
        assertScreen(R.id.activitiesListFragment)
        assertTrue(koin<AuthUseCase>().hasRole())
    }

    @Test
    fun restorePasswordChecksTheMailAndReturnsToLogin() {
        click(R.id.forgot_password_text_view)
        assertScreen(R.id.restorePasswordFragment)
        press(R.id.send_button)
        assertEquals(activity.getString(R.string.restore_password_empty_email), error(R.id.email_input_view))
        // A value without '@' passes the empty check but fails the address check.
        type(R.id.email_input_view, "provider")
        press(R.id.send_button)
        assertEquals(activity.getString(R.string.restore_password_wrong_email), error(R.id.email_input_view))
        type(R.id.email_input_view, "provider@example.org")
        press(R.id.send_button)
        waitFor { dialog() != null }
        // Closing the confirmation dialog goes back to login.
        dialog()!!.findViewById<android.view.View>(R.id.close_button).performClick()
        assertScreen(R.id.loginFragment)
    }

    @Test
    fun termsOpenFromLoginAndCloseBack() {
        click(R.id.terms_and_conditions_text_view)
        assertScreen(R.id.termsFragment)
        toolbarBack()
        assertScreen(R.id.loginFragment)
        // The login screen's view is built again: signing in asks for one new PIN, not two.
        logIn("provider", "provider123")
        assertScreen(R.id.setupPinCodeFragment)
        settle()
        // Counts back-stack entries for the PIN setup; a second entry would mean two logins.
        assertEquals(1, navController.backStack.count { it.destination.id == R.id.setupPinCodeFragment })
    }
}
