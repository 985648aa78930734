/*
 * Builds the activity the package manager reports as launcher, lets the main looper run for two
 * seconds, and prints the screen reached along with its visible texts. The server URL goes into
 * mosdollet.api.url before the activity is built. The finally block stops the server and Koin even
 * when launching throws.
 */
package com.zalvitia.mosdollet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

/**
 * The README's start: opens the app in Robolectric as a user does (the manifest's launcher
 * activity), against the stand-in server, and prints the screen it reaches. Not a test; run it
 * with `mvn -B -q -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = StandInServer()
        System.setProperty("mosdollet.api.url", server.start())
        try {
            val context = RuntimeEnvironment.getApplication()
            // The launch intent is read from the manifest, so the run follows whichever activity
            // the manifest marks as launcher.
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            // The cast to FragmentActivity is needed for supportFragmentManager below.
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<FragmentActivity>
            val activity = Robolectric.buildActivity(launcher, launch).setup().get()
            // idleFor advances Robolectric's clock, so delayed posts such as a splash timer fire
            // within these two seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // Takes the first top-level fragment's last child fragment as the screen on show.
            val screen = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.last()
            println("${launcher.simpleName} shows ${screen.javaClass.simpleName}:")
            texts(screen.requireView()).forEach { println("  $it") }
        } finally {
            server.stop()
            stopKoin()
        }
    }

    /** Visible texts, depth first; an empty field shows its hint in brackets. */
    private fun texts(view: View): List<String> = when {
        // isShown also checks every ancestor, so a view inside a hidden parent adds nothing.
        !view.isShown -> emptyList()
        // Blank text falls back to the hint in brackets; a field with neither adds nothing.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }
                ?: view.hint?.toString()?.takeIf { it.isNotBlank() }?.let { "[$it]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
