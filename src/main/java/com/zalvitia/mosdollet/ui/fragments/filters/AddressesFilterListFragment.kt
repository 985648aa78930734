/*
 * Lets the user pick addresses for the activities filter, working against the activity-scoped
 * ActivitiesFilterViewModel that the main filters screen also uses. The list view model starts
 * with the shared model's selected addresses and its cached available ones. Apply writes the
 * chosen items back to the shared model. Reset clears the selection and refetches every available
 * address. Each shared-model call made through runBlocking holds the calling thread until it
 * returns.
 */
package com.zalvitia.mosdollet.ui.fragments.filters

import android.content.Context
import app.feedback.filters.ActivitiesFilterViewModel
import app.feedback.filters.AddressesFilterListViewModel
import app.feedback.filters.applyAddressesFromFilter
import app.feedback.filters.getAllAvailableAddressFilters
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.activities.AddressEntity
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import ui.filters.BaseFilterListFragment

class AddressesFilterListFragment :
    BaseFilterListFragment<AddressEntity, AddressesFilterListViewModel>() {

    override fun getToolbarTitle() = R.string.filters_address

    private val sharedViewModel: ActivitiesFilterViewModel by sharedViewModel()

    override fun observeViewModel(context: Context) {
        // The list view model is created with no parameters and assigned before the base
        // implementation runs.
        fragmentViewModel = getViewModel { parametersOf() }
        super.observeViewModel(context)
    }

    override fun setupRecyclerView(context: Context) {
        super.setupRecyclerView(context)

        // The current selection is set before the values are submitted, so the submitted list
        // arrives with the shared model's selected addresses already in place.
        fragmentViewModel.values = sharedViewModel.selectedAddresses
        fragmentViewModel.submitValues(sharedViewModel.availableAddresses)
    }

    override fun getValues(): List<AddressEntity> {
        // While loading is true (set by onResetFilters), values come from a fresh blocking fetch
        // rather than the cached availableAddresses list.
        return if (fragmentViewModel.loading) {
            runBlocking { sharedViewModel.getAllAvailableAddressFilters() }
        } else {
            sharedViewModel.availableAddresses
        }
    }

    override fun onApplyFilters() {
        // Blocks until the shared model has taken the selected items, so they are stored by the
        // time this returns.
        runBlocking { sharedViewModel.applyAddressesFromFilter(fragmentViewModel.selectedItems) }
    }

    override fun onResetFilters() {
        // Setting loading first makes later getValues calls fetch fresh data instead of reading
        // the cached list.
        fragmentViewModel.loading = true
        adapter.clearSelection()
        fragmentViewModel.submitValues(runBlocking { sharedViewModel.getAllAvailableAddressFilters() })
    }

}
