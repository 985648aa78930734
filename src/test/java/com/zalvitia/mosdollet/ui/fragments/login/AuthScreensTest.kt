package com.zalvitia.mosdollet.ui.fragments.login

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.ui.activities.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.time.Duration

/** Starts the app as a user would, against the stand-in server, and drives its screens. */
@RunWith(RobolectricTestRunner::class)
abstract class AuthScreensTest {

    companion object {
        /**
         * One server serves the whole class; it is started before any activity and stopped after
         * the last test.
         */
        val server = StandInServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            System.setProperty("mosdollet.api.url", server.start())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Set in `launch`; reading `activity` before that throws.
     */
    lateinit var controller: ActivityController<MainActivity>

    val activity: MainActivity get() = controller.get()

    /**
     * Reads from the global Koin context, so it works only between `launch` and `close`.
     */
    inline fun <reified T : Any> koin(): T = KoinContextHandler.get().get()

    @Before
    fun launch() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { screen() is LoginFragment }
        settle()
    }

    @After
    fun close() {
        stopKoin()
    }

    /** Runs the main looper (moving its clock on) until the condition holds; network jobs run on other threads. */
    fun waitFor(condition: () -> Boolean) {
        // At most 1000 rounds, each 20 ms of looper time plus 10 ms of real sleep: about 20 s of
        // fake time and at least 10 s of real time.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The condition is checked only after an idle, so even `waitFor { true }` runs the
            // looper once; `press` and `click` rely on this.
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out on ${screen()?.javaClass?.simpleName}")
    }

    /** Lets the jobs a screen starts on its own (the login screen's log-out) finish. */
    fun settle(steps: Int = 20) {
        var n = 0
        // The condition is true on round steps + 1, so the default runs 21 rounds, that is 420 ms
        // of looper time.
        waitFor { ++n > steps }
    }

    val navController get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        ?.childFragmentManager?.primaryNavigationFragment

    fun assertScreen(id: Int) {
        // Also waits for the fragment's view, so `view` can then call requireView.
        waitFor { navController.currentDestination?.id == id && screen()?.view != null }
        assertEquals(id, navController.currentDestination?.id)
    }

    /**
     * Throws if no screen is up or its view does not exist.
     */
    fun view(id: Int): View = screen()!!.requireView().findViewById(id)

    /**
     * Every input view holds an inner `edit_text`, which takes the text.
     */
    fun type(inputId: Int, text: String) = view(inputId).findViewById<EditText>(R.id.edit_text).setText(text)

    /** InverseButton and PrimaryButton take clicks on their inflated content. */
    fun press(buttonId: Int) {
        (view(buttonId) as ViewGroup).getChildAt(0).performClick()
        // Runs the looper once, so the click's effects get posted.
        waitFor { true }
    }

    fun click(id: Int) {
        view(id).performClick()
        waitFor { true }
    }

    fun logIn(login: String, password: String) {
        type(R.id.login_input_view, login)
        type(R.id.password_input_view, password)
        press(R.id.sign_in_button)
    }

    /**
     * The cast assumes the input view is a material TextInputLayout.
     */
    fun error(inputId: Int): String? = (view(inputId) as com.google.android.material.textfield.TextInputLayout).error?.toString()

    /** Any text shown on screen, snackbars included. */
    fun shown(text: String): Boolean {
        fun find(v: View): Boolean = (v is TextView && v.isShown && v.text.toString() == text) ||
                (v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        // Searches the activity's window only; views inside dialogs are not seen here.
        return find(activity.window.decorView)
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun listItem(listId: Int, position: Int): View {
        val list = view(listId) as RecyclerView
        // The holder exists only once the list has laid that position out.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps digits on the pin pad: 1-9 first, then exit, 0, backspace. */
    fun pin(digits: String) {
        for (d in digits) {
            // '1'..'9' map to positions 0..8 by `d - '1'` ('4' gives 3), and '0' maps to position
            // 10.
            listItem(R.id.pin_pad_recycler, if (d == '0') 10 else d - '1').performClick()
            // Settling after each digit lets the pad react before the next tap.
            settle(5)
        }
    }

    fun forgotPin() = listItem(R.id.pin_pad_recycler, 9).performClick()

    fun toolbarBack() {
        // The toolbar's navigation button is taken as its first ImageButton child.
        val toolbar = view(R.id.toolbar) as Toolbar
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
    }

    /** Logs in and sets up the PIN 1234. */
    fun logInAndSetUpPin(login: String, password: String) {
        logIn(login, password)
        assertScreen(R.id.setupPinCodeFragment)
        pin("1234")
        pin("1234")
    }

    /** Logs in with one role and sets up the PIN 1234: the lessons list follows. */
    fun logInWithPin() {
        logInAndSetUpPin("provider", "provider123")
        assertScreen(R.id.activitiesListFragment)
    }
}
