/*
 * Checks which screen MainActivity lands on after its splash: the login screen with an empty
 * database, and PIN entry when a user and a PIN are stored. Data is written through the
 * Koin-provided database and PinCodeUseCase before launch. stopKoin after each test resets the
 * context.
 */
package com.zalvitia.mosdollet.ui.activities

import android.os.Looper
import androidx.fragment.app.Fragment
import app.usecases.PinCodeUseCase
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.database.models.user.UserEntity
import com.zalvitia.mosdollet.ui.fragments.login.LoginFragment
import com.zalvitia.mosdollet.ui.fragments.pincode.EnterPinCodeFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun freshInstallShowsLoginAfterSplash() {
        val screen = launch()
        assertTrue(screen.toString(), screen is LoginFragment)
    }

    @Test
    fun storedUserWithPinShowsPinEntry() {
        val koin = KoinContextHandler.get()
        // Stores a user row before launch so that startup finds a user.
        koin.get<AppDataBase>().userDao().getId(UserEntity("user@example.org", "m_provider", "token"))
        // savePin is a suspend call, and runBlocking makes it finish before the activity starts.
        runBlocking { koin.get<PinCodeUseCase>().pinCodeRepository.savePin("1234") }
        val screen = launch()
        assertTrue(screen.toString(), screen is EnterPinCodeFragment)
    }

    /** Starts the launcher activity and lets the splash's 400 ms pass; returns the screen shown. */
    private fun launch(): Fragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // idleFor advances Robolectric's clock by 400 ms, which fires the delayed navigation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // The last child of nav_host_fragment is the fragment of the current destination.
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.fragments.last()
    }
}
