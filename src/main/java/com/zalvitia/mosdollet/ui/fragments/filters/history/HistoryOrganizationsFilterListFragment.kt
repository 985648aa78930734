/*
 * Lets the user choose organizations for the history filter. A per-screen
 * OrganizationFilterViewModel holds the list and ticked items, and the activity-scoped
 * HistoryFiltersViewModel holds the available and previously selected organizations.
 * observeViewModel has to assign the screen model before super, and setupRecyclerView then seeds
 * it. Apply runs ApplyOrganizationsFromFilterCoroutine inside runBlocking. Reset clears the ticks
 * and submits every organization, which the shared model returns without suspending.
 */
package com.zalvitia.mosdollet.ui.fragments.filters.history

import android.content.Context
import ui.filters.BaseFilterListFragment
import app.feedback.filters.ApplyOrganizationsFromFilterCoroutine
import app.feedback.filters.HistoryFiltersViewModel
import app.feedback.filters.OrganizationFilterViewModel
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.activities.OrganizationEntity
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class HistoryOrganizationsFilterListFragment :
    BaseFilterListFragment<OrganizationEntity, OrganizationFilterViewModel>() {

    /**
     * Unsynchronized lazy, so the first read must stay on one thread.
     */
    val sharedViewModel: HistoryFiltersViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getSharedViewModel<HistoryFiltersViewModel>()
    }

    override fun observeViewModel(context: Context) {
        // Assigned ahead of super, which relies on fragmentViewModel.
        fragmentViewModel = getViewModel<OrganizationFilterViewModel> { parametersOf() }

        super.observeViewModel(context)
    }

    override fun setupRecyclerView(context: Context) {
        super.setupRecyclerView(context)

        fragmentViewModel.values = sharedViewModel.selectedOrganizations
        fragmentViewModel.submitValues(sharedViewModel.availableOrganizations)
    }

    override fun getValues(): List<OrganizationEntity> {
        // Once loading is set by a reset, the full list is returned in place of
        // availableOrganizations.
        return if (fragmentViewModel.loading) {
            sharedViewModel.getAllAvailableOrganizations()
        } else {
            sharedViewModel.availableOrganizations
        }
    }

    override fun onApplyFilters() {
        // Waits on the calling thread until the selection has been applied.
        runBlocking { ApplyOrganizationsFromFilterCoroutine(sharedViewModel, fragmentViewModel.selectedItems).execute() }
    }

    override fun onResetFilters() {
        // Left true, so later getValues calls also return the full list.
        fragmentViewModel.loading = true

        adapter.clearSelection()

        // Submits every organization in place of the stored list.
        fragmentViewModel.submitValues(sharedViewModel.getAllAvailableOrganizations())
    }

    override fun clearState() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getToolbarTitle(): Int {
        return R.string.filters_organization
    }
}
