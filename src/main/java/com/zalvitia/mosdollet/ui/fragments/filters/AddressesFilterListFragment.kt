package com.zalvitia.mosdollet.ui.fragments.filters

import android.content.Context
import app.feedback.filters.ActivitiesFilterViewModel
import app.feedback.filters.AddressesFilterListViewModel
import app.feedback.filters.applyAddressesFromFilterJob
import app.feedback.filters.getAllAvailableAddressFiltersCoroutine
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.activities.AddressEntity
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import ui.filters.BaseFilterListFragment

class AddressesFilterListFragment :
    BaseFilterListFragment<AddressEntity, AddressesFilterListViewModel>() {

    override val toolbarColor: Int = R.string.filters_address

    private val sharedViewModel: ActivitiesFilterViewModel by sharedViewModel()

    override fun observeViewModel(context: Context) {
        // viewModel is assigned before super.observeViewModel runs, so it is already set by the
        // time the base class continues.
        viewModel = getViewModel { parametersOf() }
        super.observeViewModel(context)
    }

    override fun setupRecyclerView(context: Context) {
        super.setupRecyclerView(context)

        // The saved selection is applied before the available list is submitted.
        viewModel.setValues(sharedViewModel.getSelectedAddresses())
        viewModel.submitValues(sharedViewModel.getAvailableAddresses())
    }

    override fun getValues(): List<AddressEntity> {
        // While loading, the address list is fetched with runBlocking, which blocks the calling
        // thread until it returns. Otherwise the shared model's list is reused.
        return if (viewModel.isLoading) {
            runBlocking { getAllAvailableAddressFiltersCoroutine(sharedViewModel) }
        } else {
            sharedViewModel.getAvailableAddresses()
        }
    }

    override fun onApplyFilters() {
        runBlocking { applyAddressesFromFilterJob(sharedViewModel, viewModel.getSelectedItems()) }
    }

    override fun onResetFilters() {
        // Setting isLoading makes later getValues calls fetch again instead of reusing the shared
        // list.
        viewModel.isLoading = true
        adapter.clearState()
        viewModel.submitValues(runBlocking { getAllAvailableAddressFiltersCoroutine(sharedViewModel) })
    }

}
