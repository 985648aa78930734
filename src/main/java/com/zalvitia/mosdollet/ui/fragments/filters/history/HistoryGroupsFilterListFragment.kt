package com.zalvitia.mosdollet.ui.fragments.filters.history

import android.content.Context
import ui.filters.BaseFilterListFragment
import app.feedback.filters.ApplyGroupsFromFilterCoroutine
import app.feedback.filters.GroupFilterItemsConverter
import app.feedback.filters.HistoryFiltersViewModel
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.activities.GroupEntity
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class HistoryGroupsFilterListFragment :
    BaseFilterListFragment<GroupEntity, GroupFilterItemsConverter>() {

    val sharedViewModel: HistoryFiltersViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getSharedViewModel<HistoryFiltersViewModel>()
    }

    override fun observeViewModel(context: Context) {
        fragmentViewModel = getViewModel<GroupFilterItemsConverter> { parametersOf() }

        super.observeViewModel(context)
    }

    override fun setupRecyclerView(context: Context) {
        super.setupRecyclerView(context)

        fragmentViewModel.values = sharedViewModel.selectedGroups
        fragmentViewModel.submitValues(sharedViewModel.availableGroups)
    }

    override fun getValues(): List<GroupEntity> {
        return if (fragmentViewModel.loading) {
            sharedViewModel.getAllAvailableGroupsFilters()
        } else {
            sharedViewModel.availableGroups
        }
    }

    override fun onApplyFilters() {
        val selectedGroups = fragmentViewModel.selectedItems

        val singleGroup = (selectedGroups.size == 1)

        runBlocking {
            ApplyGroupsFromFilterCoroutine(sharedViewModel, selectedGroups, singleGroup).execute()
        }
    }

    override fun onResetFilters() {
        fragmentViewModel.loading = true

        adapter.clearSelection()

        fragmentViewModel.submitValues(sharedViewModel.getAllAvailableGroupsFilters())
    }

    override fun clearState() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getToolbarTitle(): Int {
        return R.string.filters_group
    }
}
