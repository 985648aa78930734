package com.zalvitia.mosdollet.ui.fragments.history

import android.view.View
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.ui.fragments.filters.HistoryFiltersFragment
import com.zalvitia.mosdollet.ui.fragments.participants.LessonDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The history filters offer organisations to a coordinator, territory centres to every role. */
@RunWith(RobolectricTestRunner::class)
class HistoryFiltersByRoleTest : LessonDriver() {

    @Test
    fun aCoordinatorFiltersTheHistoryByOrganisation() {
        logInAsCoordinator()
        tap(shownView(R.id.history_button))
        waitFor("the history") { at(R.id.historyFragment) }
        shadowOf(activity).clickMenuItem(R.id.filters)
        waitFor("the filters") { at(R.id.historyFiltersFragment) }
        val filters = (screen() as HistoryFiltersFragment).binding
        assertEquals(View.VISIBLE, filters.startContextView.visibility)
        assertEquals(View.VISIBLE, filters.endContextView.visibility)
    }
}
