/*
 * Drives the filters screen from the lessons list with LessonDriver helpers. It checks what each
 * filter leaves in the list and the count on the toolbar's filter badge. A provider is offered the
 * territory-centre filter and a coordinator the organization filter. Value lists narrow one
 * another, a choice of another kind replaces the earlier one, and reset brings back today's list
 * with a badge of 0. lessons() returns sorted names, so expected lists are compared sorted.
 */
package com.zalvitia.mosdollet.ui.fragments.filters

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ActivityAdapter
import app.adapters.ActivityItemData
import app.ui.widgets.BadgeDrawable
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.ui.fragments.participants.LessonDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FiltersFragmentTest : LessonDriver() {

    private fun lessons() = ((view(R.id.recycler_view) as RecyclerView).adapter as ActivityAdapter)
        .items.map { (it.data as ActivityItemData).activity.name.orEmpty() }.sorted()

    private fun badge(): String {
        // The filter icon is a LayerDrawable whose ic_filter_count layer is the BadgeDrawable.
        val icon = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.filters).icon as LayerDrawable
        val badge = icon.findDrawableByLayerId(R.id.ic_filter_count) as BadgeDrawable
        // The badge keeps its text in a private count field, which is read by reflection.
        return BadgeDrawable::class.java.getDeclaredField("count").apply { isAccessible = true }.get(badge) as String
    }

    private fun openFilters() {
        shadowOf(activity).clickMenuItem(R.id.filters)
        assertScreen(R.id.filtersFragment)
    }

    private fun filters() = (screen() as FiltersFragment).binding

    /**
     * The expected text goes through the app's plural rules for that count.
     */
    private fun found(count: Int) = activity.resources.getQuantityString(R.plurals.filters_found_plurals, count, count)

    /**
     * n days from now; a negative n goes back.
     */
    private fun days(n: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, n) }

    private fun pickDate(id: Int, day: Calendar) {
        click(id)
        (dialog() as DatePickerDialog).apply {
            // updateDate sets the picker before the positive button confirms it; Calendar months
            // are zero-based, as DatePickerDialog expects.
            updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor { true }
    }

    /**
     * Names of the rows currently laid out in the value list, sorted.
     */
    private fun offered() = (view(R.id.recycler_view) as RecyclerView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name_text_view).text.toString() }.sorted()
    }

    /** Opens a value list, checks what it offers, ticks [pick] and applies. */
    private fun pick(button: View, offered: List<String>, pick: String) {
        button.performClick()
        // The offered values are checked before picking, because earlier choices narrow them.
        waitFor("the offered values") { offered() == offered.sorted() }
        tap(pick)
        // apply_button confirms the value list and returns to the filters screen.
        press(R.id.apply_button)
        assertScreen(R.id.filtersFragment)
    }

    private fun apply() {
        // search_button applies the filters and returns to the lessons list.
        press(R.id.search_button)
        assertScreen(R.id.activitiesListFragment)
    }

    @Test
    fun aProviderFiltersByDateNameAndTerritorySeesTheCountAppliesWithABadgeAndResets() {
        logInWithPin()
        waitFor { lessons().size >= 3 }
        val today = lessons()
        openFilters()
        assertTrue(filters().territoryCentersButton.isShown)
        // A provider gets the territory-centre button but not the organization one.
        assertFalse(filters().organizationsButton.isShown)

        // Moving the end date a week ahead lets lessons on later days match.
        pickDate(R.id.finish_date_text_view, days(7))
        (view(R.id.name_input_view) as EditText).setText("Англ")
        // Two lessons in that range match the name prefix before any centre is chosen.
        waitFor("the count") { shown(found(2)) }
        pick(filters().territoryCentersButton, listOf("ТЦСО «Южный»"), "ТЦСО «Южный»")
        // Choosing the centre leaves the count at 2.
        assertTrue(shown(found(2)))

        apply()
        waitFor("the lessons found") { lessons() == listOf("Английский язык", "Английский язык") }
        // The badge reads 2 after these choices.
        assertEquals("2", badge())

        openFilters()
        click(R.id.reset_filters)
        assertScreen(R.id.activitiesListFragment)
        // Reset goes straight back to the list, which shows today's lessons again.
        waitFor("today's lessons") { lessons() == today }
        assertEquals("0", badge())
    }

    @Test
    fun aCoordinatorNarrowsByOrganizationAndAddressAndTheValuesOfferedFollow() {
        logInAsCoordinator()
        waitFor { lessons().size >= 3 }
        // The first organization's lessons today: 101 always, 104 (ended 2 h ago) unless that was yesterday.
        val addresses = listOf("ул. Садовая, д. 5") + if ("Гимнастика" in lessons()) listOf("ул. Лесная, д. 3, корп. 1") else emptyList()
        openFilters()
        assertTrue(filters().organizationsButton.isShown)
        assertFalse(filters().territoryCentersButton.isShown)

        filters().organizationsButton.performClick()
        waitFor { offered() == listOf("АНО «Активный возраст»", "ООО «Здоровье»") }
        // The search box is the first EditText inside context_search_view; the lower-case query
        // still finds the organization.
        views(view(R.id.context_search_view)).filterIsInstance<EditText>().first().setText("ооо «здоровье»")
        waitFor("the search") { offered() == listOf("ООО «Здоровье»") }
        tap("ООО «Здоровье»")
        press(R.id.apply_button)
        assertScreen(R.id.filtersFragment)

        filters().groupButton.performClick()
        // After the organization choice, the group list offers only that organization's group;
        // back leaves without choosing one.
        waitFor("groups of that organization") { offered() == listOf("Г-01-001") }
        activity.onBackPressedDispatcher.onBackPressed()
        assertScreen(R.id.filtersFragment)
        pick(filters().addressButton, addresses, "ул. Садовая, д. 5")

        apply()
        waitFor("the lesson found") { lessons() == listOf("Скандинавская ходьба") }
        // Organization plus address give a badge of 2.
        assertEquals("2", badge())
    }

    @Test
    fun aGroupNarrowsAndTheNextChoiceOfAnotherKindReplacesIt() {
        logInWithPin()
        waitFor { lessons().size >= 3 }
        // Today's lessons other than the Английский язык ones are what the later centre pick
        // should leave.
        val northern = lessons().filter { it != "Английский язык" }
        openFilters()
        pick(filters().groupButton, listOf("Г-01-001", "Г-01-002", "Г-02-001"), "Г-01-002")
        apply()
        waitFor("the group's lesson") { lessons() == listOf("Рисование") }
        assertEquals("1", badge())

        openFilters()
        // A centre picked after a group replaces the group, so the badge stays at 1 and the list
        // widens to that centre's lessons.
        pick(filters().territoryCentersButton, listOf("ТЦСО «Северный»"), "ТЦСО «Северный»")
        apply()
        waitFor("the centre's lessons") { lessons() == northern }
        assertEquals("1", badge())
    }

    @Test
    fun aValueListsResetOffersEveryValueAgainAndApplyingNoneClearsThatFilter() {
        logInWithPin()
        waitFor { lessons().size >= 3 }
        val today = lessons()
        openFilters()
        pick(filters().territoryCentersButton, listOf("ТЦСО «Северный»", "ТЦСО «Южный»"), "ТЦСО «Южный»")
        apply()
        waitFor("the centre's lesson") { lessons() == listOf("Английский язык") }

        openFilters()
        filters().territoryCentersButton.performClick()
        waitFor { offered() == listOf("ТЦСО «Южный»") }
        // Reset inside the value list clears the choice and offers every centre again; applying
        // with none chosen drops the centre filter.
        click(R.id.reset_filters)
        waitFor("every centre") { offered() == listOf("ТЦСО «Северный»", "ТЦСО «Южный»") }
        press(R.id.apply_button)
        assertScreen(R.id.filtersFragment)
        apply()
        waitFor("today's lessons") { lessons() == today }
        assertEquals("0", badge())
    }

    @Test
    fun aDayWithNoLessonsShowsTheEmptyListAndItsDateInTheHeader() {
        logInWithPin()
        waitFor { lessons().size >= 3 }
        openFilters()
        // A start date three days ahead, with no lessons on that day, leaves the list empty.
        pickDate(R.id.start_date_text_View, days(3))
        apply()
        waitFor("the empty view") { view(R.id.empty_content).isShown }
        assertTrue(lessons().isEmpty())
        assertFalse(shown(activity.getString(R.string.activity_today)))
        // The header shows the chosen date as d.MM.yyyy instead of the today label.
        assertTrue(shown(SimpleDateFormat("d.MM.yyyy", Locale.getDefault()).format(days(3).time)))
    }
}
