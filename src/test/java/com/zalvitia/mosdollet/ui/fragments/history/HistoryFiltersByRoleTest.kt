/*
 * Logs in as a coordinator, opens the history and its filters screen, and checks that the
 * organisations and territory-centre buttons both show. It then checks that an organisation picked
 * after a group clears the group. The screen helpers come from LessonDriver. `filters` reads the
 * binding of whichever filters screen is current. `counted` treats a shown "1" inside a button as
 * one picked value. `pick` runs one full round: open the value list, tick, apply, and wait for the
 * count on the button.
 */
package com.zalvitia.mosdollet.ui.fragments.history

import android.view.View
import android.widget.TextView
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.ui.fragments.filters.HistoryFiltersFragment
import com.zalvitia.mosdollet.ui.fragments.participants.LessonDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The history filters offer organisations to a coordinator, territory centres to every role. */
@RunWith(RobolectricTestRunner::class)
class HistoryFiltersByRoleTest : LessonDriver() {

    /**
     * The cast throws ClassCastException unless the filters screen is the current one, so call
     * this only after waiting for it.
     */
    private fun filters() = (screen() as HistoryFiltersFragment).binding

    /**
     * Only an exact "1" counts: a badge reading "2", or a hidden one, does not match, so this
     * proves exactly one value is picked.
     */
    private fun counted(button: View) = views(button).any { it is TextView && it.isShown && it.text.toString() == "1" }

    /** Opens a value list from the filters, ticks [value] and applies. */
    private fun pick(button: () -> View, value: String) {
        // The button is passed as a lambda so that the wait on applying calls it again and reads
        // the binding current at that time, not a view captured before leaving the screen.
        tap(button())
        // The value's text must be shown before it can be tapped, because the list fills after the
        // screen opens.
        waitFor("the values") { shown(value) }
        tap(value)
        press(R.id.apply_button)
        // Both parts must hold: the filters screen is back and the button now shows its count, so
        // the applied value has reached the screen.
        waitFor("the filters") { at(R.id.historyFiltersFragment) && counted(button()) }
    }

    @Test
    fun aCoordinatorFiltersTheHistoryByOrganisation() {
        logInAsCoordinator()
        // Lesson 101 is passed to the DAO's `markInHistory` before the history is opened.
        koin<AppDataBase>().activityDao().markInHistory(101)
        tap(shownView(R.id.history_button))
        waitFor("the history") { at(R.id.historyFragment) }
        // The filters screen is reached through the activity's options menu item, not through a
        // view on the history screen.
        shadowOf(activity).clickMenuItem(R.id.filters)
        waitFor("the filters") { at(R.id.historyFiltersFragment) }
        // A coordinator sees the organisations button; for the provider in HistoryTest it is GONE.
        assertEquals(View.VISIBLE, filters().organizationsButton.visibility)
        assertEquals(View.VISIBLE, filters().territoryCentersButton.visibility)
        // An organisation picked after a group replaces it.
        pick({ filters().groupButton }, "Г-01-001")
        pick({ filters().organizationsButton }, "ООО «Здоровье»")
        // The group button lost its "1", so the organisation replaced the group instead of adding
        // to it.
        assertFalse(counted(filters().groupButton))
    }
}
