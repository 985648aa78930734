package com.zalvitia.mosdollet.ui.fragments.history

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.ui.activities.MainActivity
import com.zalvitia.mosdollet.ui.fragments.filters.HistoryFiltersFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The 2000dp-tall screen leaves the lists room to lay out every row, so `rows`, which counts
 * laid-out children, sees them all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HistoryTest {
    private val server = StandInServer()
    private lateinit var activity: MainActivity
    private val lesson = "Скандинавская ходьба"

    @Before
    fun setUp() {
        // The server's address is set before the activity is built, which is when the app starts.
        System.setProperty("mosdollet.api.url", server.start())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { dest == R.id.loginFragment }
        type(R.id.login_input_view, "provider")
        type(R.id.password_input_view, "provider123")
        click(R.id.sign_in_button)
        until { dest == R.id.setupPinCodeFragment }
        // The PIN is taped twice, four digits each time, by the digits' shown text, before the
        // lessons list comes.
        repeat(2) { "1234".forEach { clickText(it.toString()) } }
        // Waiting for the lesson's title as well as the destination, because the list fills after
        // the screen opens.
        until { dest == R.id.activitiesListFragment && find(lesson) != null }
    }

    @After
    fun tearDown() {
        // Stopping Koin lets the next test's activity start it again.
        stopKoin()
        server.stop()
    }

    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val dest get() = host.navController.currentDestination?.id
    /**
     * The `!!` throws if the nav host has no primary fragment yet.
     */
    private val screen get() = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * Moves the looper's fake clock on by 50 ms and runs every task due in that time.
     */
    private fun pump() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun until(done: () -> Boolean) {
        // The 20-second limit is wall-clock time, while each round only advances the fake clock.
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            // On timeout the message names the current destination's resource entry, which shows
            // where the flow stopped.
            assertTrue("timed out at ${dest?.let { activity.resources.getResourceEntryName(it) }}", System.currentTimeMillis() < end)
            pump()
            // The real sleep lets network threads outside the looper make progress.
            Thread.sleep(10)
        }
    }

    /**
     * The latest dialog counts only while it is showing, and it comes first, so lookups prefer its
     * views over the screen behind it.
     */
    private fun roots() = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)

    /**
     * Lazy depth-first walk, with each view yielded before its children.
     */
    private fun all(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(all(v.getChildAt(i)))
    }

    /**
     * Returns null when the id exists only on hidden views.
     */
    private fun view(id: Int) = roots().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf(View::isShown) }

    /**
     * Matches the whole text exactly, so "1" does not match "10".
     */
    private fun find(text: String) = roots().asSequence().flatMap { all(it) }.firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /**
     * Takes the first view with a click listener at or below `v`; failing that, the nearest
     * ancestor with one; it throws if neither exists up to the root.
     */
    private fun clickable(v: View) = all(v).firstOrNull { it.hasOnClickListeners() } ?: generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }

    private fun click(id: Int) {
        until { view(id) != null }
        clickable(view(id)!!).performClick()
        pump()
    }

    private fun clickText(text: String) {
        until { find(text) != null }
        clickable(find(text)!!).performClick()
        pump()
    }

    private fun type(id: Int, text: String) {
        until { view(id) != null }
        // Sets the text of the first EditText inside the view, so an id of an input wrapper works
        // too.
        all(view(id)!!).filterIsInstance<EditText>().first().setText(text)
        pump()
    }

    /**
     * Returns 0 when no list is shown, for example on an empty-content screen.
     */
    private fun rows() = (view(R.id.recycler_view) as RecyclerView?)?.childCount ?: 0

    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /** Today's running lesson: its report is sent by hand, which puts it in the history. */
    private fun sendReportAndOpenHistory() {
        // The order is fixed: open the lesson, start the report, send it, acknowledge it, and only
        // then go back to the list and the history.
        clickText(lesson)
        click(R.id.send_report_button)
        click(R.id.send_button)
        click(R.id.ok_button)
        until { dest == R.id.activitiesListFragment }
        click(R.id.history_button)
        until { dest == R.id.historyFragment && find(lesson) != null }
    }

    @Test
    fun historyShowsTheSentLessonRefreshesAndReturnsItToTheCurrentList() {
        sendReportAndOpenHistory()
        // The date is formatted with the default locale and the same pattern the test expects at
        // the start of the send time.
        val today = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date())
        assertTrue(text(R.id.send_time_text_view).startsWith(today))
        assertEquals(1, rows())

        val refresh = (screen as HistoryFragment).binding.swipeRefreshLayout
        // A pull shows the spinner and calls the listener; the reload must hide it.
        refresh.isRefreshing = true
        // Reads SwipeRefreshLayout's private `mListener` by reflection and calls it, so the same
        // listener a real pull triggers runs; the test depends on that internal field name.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").run { isAccessible = true; get(refresh) as SwipeRefreshLayout.OnRefreshListener }.onRefresh()
        // The reload must set `isRefreshing` back to false; if it does not, this wait times out.
        until { !refresh.isRefreshing }
        assertEquals(1, rows())

        click(R.id.return_button)
        // Declining the return keeps the row.
        click(R.id.no_button)
        assertEquals(1, rows())
        click(R.id.return_button)
        // Confirming the return empties the history.
        click(R.id.yes_button)
        until { view(R.id.empty_content) != null }
        assertEquals(0, rows())
        click(R.id.activities_button)
        // The returned lesson shows in the current list again.
        until { dest == R.id.activitiesListFragment && find(lesson) != null }
    }

    private fun openFilters(): HistoryFiltersFragment {
        shadowOf(activity).clickMenuItem(R.id.filters)
        // Waits on the fragment's type, not its destination, because the caller uses the
        // fragment's binding.
        until { screen is HistoryFiltersFragment }
        return screen as HistoryFiltersFragment
    }

    private fun counted(button: View) = all(button).any { it is TextView && it.isShown && it.text.toString() == "1" }

    /** Opens a filters screen's value list, which holds [value] alone, ticks it and applies. */
    private fun pick(list: Int, value: String, button: (HistoryFiltersFragment) -> View) {
        clickable(button(screen as HistoryFiltersFragment)).performClick()
        // Requires exactly one row, so each value list used must hold its value alone.
        until { dest == list && rows() == 1 }
        clickText(value)
        click(R.id.apply_button)
        // The button is looked up again from the new filters fragment, because the old view was
        // left behind on navigation.
        until { dest == R.id.historyFiltersFragment && counted(button(screen as HistoryFiltersFragment)) }
    }

    private fun pickGroup() = pick(R.id.historyGroupsFilterListFragment, "Г-01-001") { it.binding.groupButton }

    /**
     * The `!!` throws if the group button is not shown.
     */
    private fun groupCounted() = counted(view(R.id.group_button)!!)

    private fun search() {
        click(R.id.search_button)
        until { dest == R.id.historyFragment }
        // One more pump after arriving lets the filtered list load.
        pump()
    }

    @Test
    fun filtersNarrowTheHistory() {
        sendReportAndOpenHistory()
        val filters = openFilters().binding
        // The provider has no organisations button, unlike the coordinator in
        // HistoryFiltersByRoleTest.
        assertEquals(View.GONE, filters.organizationsButton.visibility)
        assertEquals(View.VISIBLE, filters.territoryCentersButton.visibility)

        pickGroup()
        // A value of another kind, picked after a group, replaces it.
        pick(R.id.historyAddressesFilterListFragment, "ул. Садовая, д. 5") { it.binding.addressButton }
        assertFalse(groupCounted())
        pickGroup()
        // Same as with the address: a territory centre clears the group.
        pick(R.id.historyTerritoryCentersFilterListFragment, "ТЦСО «Северный»") { it.binding.territoryCentersButton }
        assertFalse(groupCounted())
        // The group is picked again, so the search runs with the group alone and the lesson is
        // found.
        pickGroup()
        search()
        until { find(lesson) != null }

        openFilters()
        // A name no lesson has gives an empty result.
        type(R.id.name_input_view, "Рисование")
        search()
        until { view(R.id.empty_content) != null && rows() == 0 }

        openFilters()
        // The name is cleared so that only the finish date narrows the next search.
        type(R.id.name_input_view, "")
        (screen as HistoryFiltersFragment).binding.finishDateTextView.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val monthAgo = Calendar.getInstance().apply { add(Calendar.DATE, -31) }
        // The picker's minimum date must be about 31 days back, within a one-minute tolerance.
        assertTrue(Math.abs(monthAgo.timeInMillis - picker.datePicker.minDate) < 60000)
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        // A finish date of yesterday leaves out the lesson sent today, so the history comes back
        // empty.
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { !picker.isShowing }
        search()
        until { view(R.id.empty_content) != null && rows() == 0 }
        // The finish date stays shown after the search.
        assertEquals(View.VISIBLE, view(R.id.finish_date_text_view)?.visibility)
    }

    @Test
    fun pastLessonOpensReadOnly() {
        clickText(lesson)
        click(R.id.participants_view)
        until { find("Иванова Анна Петровна") != null }
        (find("Иванова Анна Петровна")!!.parent as View).findViewById<View>(R.id.checkbox).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // The tick is a bare ACTION_DOWN on the row's checkbox, and it is then confirmed.
        click(R.id.yes_button)
        activity.onBackPressedDispatcher.onBackPressed()
        until { dest == R.id.activityFragment }
        click(R.id.send_report_button)
        click(R.id.send_button)
        click(R.id.ok_button)
        until { dest == R.id.activitiesListFragment }
        click(R.id.history_button)
        clickText(lesson)
        until { dest == R.id.historyActivityFragment }
        // The report button is absent or hidden, because `view` skips hidden views.
        assertNull(view(R.id.send_report_button))
        // The participants view counts the one participant ticked before the report.
        until { all(view(R.id.participants_view)!!).any { it is TextView && it.isShown && it.text.toString() == "1" } }

        click(R.id.participants_view)
        until { dest == R.id.historyParticipantsListFragment && find("Петров Сергей Иванович") != null }
        // Searching "Анна" hides the other participant.
        type(R.id.context_search_view, "Анна")
        until { find("Петров Сергей Иванович") == null && find("Иванова Анна Петровна") != null }
        clickText("Иванова Анна Петровна")
        until { dest == R.id.historyParticipantFragment }
        pump()
        // Neither review control is shown in a past lesson.
        assertNull(view(R.id.add_review_button))
        assertNull(view(R.id.update_review_icon))
        activity.onBackPressedDispatcher.onBackPressed()
        // The first back leaves the card, the second leaves the participants list.
        activity.onBackPressedDispatcher.onBackPressed()
        until { dest == R.id.historyActivityFragment }

        click(R.id.reviews_view)
        until { dest == R.id.historyReviewsFragment && view(R.id.reviews_not_found) != null }
        activity.onBackPressedDispatcher.onBackPressed()
        until { dest == R.id.historyActivityFragment }
    }
}
