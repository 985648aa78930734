package com.zalvitia.mosdollet.ui.fragments.filters

import android.content.Context
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.activities.GroupEntity
import app.feedback.filters.ActivitiesFilterViewModel
import app.feedback.filters.GroupFilterItemsConverter
import app.feedback.filters.applyGroupsFromFilter
import app.feedback.filters.getAllAvailableGroupsFilters
import kotlinx.coroutines.runBlocking
import ui.filters.BaseFilterListFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class GroupsFilterListFragment :
    BaseFilterListFragment<GroupEntity, GroupFilterItemsConverter>() {

    val filtersViewModel: ActivitiesFilterViewModel by sharedViewModel()

    override fun observeViewModel(context: Context) {

        // The converter is assigned before super runs, so any use of viewModel inside the base
        // implementation finds it already set.
        fragmentViewModel = getViewModel<GroupFilterItemsConverter> { parametersOf() }

        super.observeViewModel(context)
    }

    override fun setupRecyclerView(context: Context) {
        super.setupRecyclerView(context)

        // The current selection is set before the list is submitted, so the submitted items can
        // show as already checked.
        fragmentViewModel.values = filtersViewModel.selectedGroups
        fragmentViewModel.submitValues(filtersViewModel.availableGroups)
    }

    override fun getValues(): List<GroupEntity> {
        // While loading is true (set by onResetFilters), the full group list is used instead of
        // the narrowed available one.
        return if (fragmentViewModel.loading) {
            runBlocking { filtersViewModel.getAllAvailableGroupsFilters() }
        } else {
            filtersViewModel.availableGroups
        }
    }

    override fun onApplyFilters() {
        fragmentViewModel.selectedItems.let {
            // The second flag is true only when exactly one group is selected.
            runBlocking { filtersViewModel.applyGroupsFromFilter(it, it.size == 1) }
        }
    }

    override fun onResetFilters() {
        // Set before submitting so getValues returns every available group during the reset.
        fragmentViewModel.loading = true

        adapter.clearSelection()

        fragmentViewModel.submitValues(runBlocking { filtersViewModel.getAllAvailableGroupsFilters() })
    }

    override fun clearState() {}

    override fun getToolbarTitle() = R.string.filters_group

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
