/*
 * Lets the user choose organizations for the activities filter. A per-screen
 * OrganizationFilterViewModel holds the list and the ticked items, and an activity-scoped
 * ActivitiesFilterViewModel keeps what is available and what was selected before. observeViewModel
 * must create the screen model before the base class uses it, and setupRecyclerView then seeds it
 * from the shared model. Apply hands the ticked items back to the shared model, and reset clears
 * them and reloads every organization, both blocking through runBlocking.
 */
package com.zalvitia.mosdollet.ui.fragments.filters

import android.content.Context
import ui.filters.BaseFilterListFragment
import app.feedback.filters.ActivitiesFilterViewModel
import app.feedback.filters.applyOrganizationsFromFilter
import app.feedback.filters.getAllAvailableOrganizations
import app.feedback.filters.OrganizationFilterViewModel
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.activities.OrganizationEntity
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class OrganizationsFilterListFragment :
    BaseFilterListFragment<OrganizationEntity, OrganizationFilterViewModel>() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so first access must stay on one thread, as
     * fragment callbacks do.
     */
    val sharedViewModel: ActivitiesFilterViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getSharedViewModel<ActivitiesFilterViewModel>()
    }

    override fun observeViewModel(context: Context) {
        // Assigned before super so the base class finds the screen model ready; parametersOf()
        // passes no arguments.
        fragmentViewModel = getViewModel<OrganizationFilterViewModel> { parametersOf() }

        super.observeViewModel(context)
    }

    override fun setupRecyclerView(context: Context) {
        super.setupRecyclerView(context)

        // The earlier selection is set before the available list is submitted.
        fragmentViewModel.values = sharedViewModel.selectedOrganizations
        fragmentViewModel.submitValues(sharedViewModel.availableOrganizations)
    }

    override fun getValues(): List<OrganizationEntity> {
        // When loading is true, set by onResetFilters, the full list is fetched again and the
        // stored availableOrganizations is skipped.
        return if (fragmentViewModel.loading) runBlocking { sharedViewModel.getAllAvailableOrganizations() } else sharedViewModel.availableOrganizations
    }

    override fun onApplyFilters() {
        // Blocks until the shared model has taken the selection.
        runBlocking {
            sharedViewModel.applyOrganizationsFromFilter(fragmentViewModel.selectedItems)
        }
    }

    override fun onResetFilters() {
        // This makes getValues return the full list; nothing in this class sets it back to false.
        fragmentViewModel.loading = true

        adapter.clearSelection()

        // Fetches every organization on the calling thread and submits it in place of the stored
        // list.
        fragmentViewModel.submitValues(runBlocking {
            sharedViewModel.getAllAvailableOrganizations()
        })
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
