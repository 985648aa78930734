package com.zalvitia.mosdollet.ui.fragments.filters.history

import android.content.Context
import ui.filters.BaseFilterListFragment
import app.core.main.presentation.viewmodels.filters.ApplyHistoryTcsosFromFilterCoroutine
import app.feedback.filters.HistoryFiltersViewModel
import app.feedback.filters.TerritoryCenterFilterViewModel
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.activities.TerritoryCenterEntity
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class HistoryTerritoryCentersFilterListFragment :
    BaseFilterListFragment<TerritoryCenterEntity, TerritoryCenterFilterViewModel>() {

    val sharedViewModel: HistoryFiltersViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getSharedViewModel<HistoryFiltersViewModel>()
    }

    override fun observeViewModel(context: Context) {
        setFragmentViewModel(getViewModel<TerritoryCenterFilterViewModel> { parametersOf() })

        super.observeViewModel(context)
    }

    override fun setupRecyclerView(context: Context) {
        super.setupRecyclerView(context)

        getViewModel().setValues(sharedViewModel.selectedTerritoryCenters)
        getViewModel().submitValues(sharedViewModel.territoryCenters)
    }

    override fun getValues(): List<TerritoryCenterEntity> {
        return if (getViewModel().loading) {
            sharedViewModel.availableTerritoryCenters
        } else {
            sharedViewModel.territoryCenters
        }
    }

    override fun onApplyFilters() {
        runBlocking { ApplyHistoryTcsosFromFilterCoroutine(sharedViewModel, getViewModel().selectedItems) }
    }

    override fun onResetFilters() {
        getViewModel().loading = true

        getAdapter().clear()

        getViewModel().submitValues(sharedViewModel.availableTerritoryCenters)
    }

    override fun clearState() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getToolbarColor(): Int {
        return R.string.filters_territory_center
    }
}
