/*
 * Lets the user choose addresses for the history filter. A per-screen AddressesFilterListViewModel
 * holds the list and ticked items, and the activity-scoped HistoryFiltersViewModel keeps the
 * available and previously selected addresses. observeViewModel creates the screen model before
 * the base class needs it, and setupRecyclerView then seeds it. Apply runs
 * ApplyAddressesFromFilterCoroutine under runBlocking. Reset clears the ticks and reloads the full
 * address list, which here is read without a coroutine.
 */
package com.zalvitia.mosdollet.ui.fragments.filters.history

import android.content.Context
import ui.filters.BaseFilterListFragment
import app.feedback.filters.AddressesFilterListViewModel
import app.feedback.filters.ApplyAddressesFromFilterCoroutine
import app.feedback.filters.HistoryFiltersViewModel
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.activities.AddressEntity
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class HistoryAddressesFilterListFragment :
    BaseFilterListFragment<AddressEntity, AddressesFilterListViewModel>() {

    /**
     * Without locking, the first access is expected on one thread only.
     */
    val sharedViewModel: HistoryFiltersViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getSharedViewModel<HistoryFiltersViewModel>()
    }

    override fun observeViewModel(context: Context) {
        // Must precede super, which works with fragmentViewModel.
        fragmentViewModel = getViewModel<AddressesFilterListViewModel> { parametersOf() }

        super.observeViewModel(context)
    }

    override fun setupRecyclerView(context: Context) {
        super.setupRecyclerView(context)

        fragmentViewModel.values = sharedViewModel.selectedAddresses
        fragmentViewModel.submitValues(sharedViewModel.availableAddresses)
    }

    /**
     * After a reset sets loading, the full address list is read instead of availableAddresses.
     */
    override fun getValues(): List<AddressEntity> {
        return if (fragmentViewModel.loading) {
            sharedViewModel.getAllAvailableAddressFilters()
        } else {
            sharedViewModel.availableAddresses
        }
    }

    override fun onApplyFilters() {
        // Blocks until the coroutine's execute has finished with the ticked addresses.
        runBlocking { ApplyAddressesFromFilterCoroutine(sharedViewModel, fragmentViewModel.selectedItems).execute() }
    }

    override fun onResetFilters() {
        // Stays true afterwards, so getValues keeps returning the full list.
        fragmentViewModel.loading = true

        adapter.clearSelection()

        // Replaces the stored available list with every address.
        fragmentViewModel.submitValues(sharedViewModel.getAllAvailableAddressFilters())
    }

    override fun clearState() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getToolbarTitle(): Int {
        return R.string.filters_address
    }
}
