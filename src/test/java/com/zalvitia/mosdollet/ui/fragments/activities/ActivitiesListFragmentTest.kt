/*
 * Drives the lessons list screen with the AuthScreensTest helpers: logging in, reading the
 * adapter's lessons, pulling to refresh, tapping texts, links and rows, and checking navigation.
 * The tests cover today's list and its refresh, a failed fetch with retry, an expired session, and
 * a lesson card with its links and edit lock. Lessons come from the inherited server. stored()
 * reads the repository directly to see what a refresh saved, apart from what the list shows.
 */
package com.zalvitia.mosdollet.ui.fragments.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.ActivityAdapter
import app.activity.util.ActivityStatus
import app.adapters.ActivityItemData
import app.repository.ActivityRepository
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.ui.fragments.login.AuthScreensTest
import com.zalvitia.mosdollet.ui.views.NavigationButtonView
import com.zalvitia.mosdollet.ui.views.PrimaryButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandInServer
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ActivitiesListFragmentTest : AuthScreensTest() {

    /**
     * Reads from the adapter, so it reflects what the list shows rather than the database.
     */
    private fun lessons() = ((view(R.id.recycler_view) as RecyclerView).adapter as ActivityAdapter)
        .items.map { (it.data as ActivityItemData).activity }

    private fun stored() = runBlocking { koin<ActivityRepository>().getActivitiesForDate(Date()) }

    private fun openList() {
        logInWithPin()
        // At least 3 lessons means today's fetch has reached the list.
        waitFor { lessons().size >= 3 }
    }

    private fun pullToRefresh() {
        // SwipeRefreshLayout keeps its listener in the private mListener field; calling onRefresh
        // directly runs a refresh without a swipe gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(view(R.id.swipe_refresh_layout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun tap(text: String) {
        // Depth-first search for a shown TextView with exactly this text; the first match in child
        // order wins.
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { find(g.getChildAt(it)) }.firstOrNull() }
        // !! fails the test when no shown view has that text.
        find(activity.window.decorView)!!.performClick()
    }

    /** Links are NavigationButtonViews and PrimaryButtons, which take clicks on their inner layout. */
    private fun follow(id: Int) {
        // Any other view takes the click itself.
        val v = view(id)
        (if (v is PrimaryButton || v is NavigationButtonView) (v as ViewGroup).getChildAt(0) else v).performClick()
    }

    private fun tapRow(name: String) {
        val list = view(R.id.recycler_view) as RecyclerView
        val position = lessons().indexOfFirst { it.name == name }
        // Scrolling first makes sure the row's view exists before it is clicked.
        list.scrollToPosition(position)
        listItem(R.id.recycler_view, position).performClick()
    }

    @Test
    fun todaysLessonsAreListedRefreshedAndTheBottomBarOpensHistoryAndProfile() {
        openList()
        // startDate is held as dd.MM.yyyy text, so today is formatted the same way to compare.
        val today = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date())
        assertTrue(lessons().all { it.startDate == today })
        assertTrue(lessons().map { it.name }.containsAll(listOf("Скандинавская ходьба", "Рисование", "Английский язык")))
        assertTrue(shown(activity.getString(R.string.activity_today)))
        assertTrue(shown("Г-01-001") && shown("ООО «Здоровье»") && shown(lessons().first().address!!.addressName!!))

        // Deleting the stored lessons first means the stored() wait below proves the refresh saved
        // them again.
        runBlocking { koin<ActivityRepository>().deleteActivitiesData() }
        pullToRefresh()
        waitFor { stored().size >= 3 }

        press(R.id.history_button)
        assertScreen(R.id.historyFragment)
        press(R.id.profile_button)
        assertScreen(R.id.profileFragment)
    }

    @Test
    fun aFailedFetchOffersARetryAndAnExpiredSessionReturnsToLogin() {
        openList()
        // The port is kept so the server can restart at the URL the app already uses.
        val port = URI(System.getProperty("mosdollet.api.url")).port
        server.stop()
        runBlocking { koin<ActivityRepository>().deleteActivitiesData() }
        pullToRefresh()
        val retry = activity.getString(R.string.action_repeat)
        waitFor { shown(retry) }
        // Nothing is stored while the server is down.
        assertEquals(0, stored().size)
        server.start(port)
        tap(retry)
        waitFor { stored().size >= 3 }

        (StandInServer::class.java.getDeclaredField("sessions").apply { isAccessible = true }.get(server) as MutableMap<*, *>).clear()
        // With the server's sessions map emptied just above, this refresh must send the app back
        // to login and clear the stored lessons.
        pullToRefresh()
        assertScreen(R.id.loginFragment)
        waitFor { stored().isEmpty() }
    }

    @Test
    fun aLessonShowsItsCardCountersAndLinksAndOneNotInProgressCannotBeEdited() {
        openList()
        tapRow("Скандинавская ходьба")
        assertScreen(R.id.activityFragment)
        waitFor { shown("Орлова И. В.") }
        assertTrue(shown("Скандинавская ходьба") && shown("Г-01-001") && shown("ООО «Здоровье»"))
        // Waits for a counter showing 6 before checking the edit notice.
        waitFor { shown("6") }
        assertFalse(shown(activity.getString(R.string.activity_edit_not_available)))
        // Each link opens its screen, and back returns to the lesson card before the next link.
        for ((link, destination) in listOf(R.id.participants_view to R.id.participantsListFragment,
                R.id.reviews_view to R.id.reviewsFragment, R.id.send_report_button to R.id.reportFragment)) {
            follow(link)
            assertScreen(destination)
            activity.onBackPressedDispatcher.onBackPressed()
            assertScreen(R.id.activityFragment)
        }

        activity.onBackPressedDispatcher.onBackPressed()
        assertScreen(R.id.activitiesListFragment)
        waitFor { lessons().size >= 3 }
        // Picks a lesson that ActivityStatus.isInProgress rejects; its card must show the
        // edit-not-available notice.
        tapRow(lessons().first { !ActivityStatus.isInProgress(it) }.name!!)
        waitFor { shown(activity.getString(R.string.activity_edit_not_available)) }
    }
}
