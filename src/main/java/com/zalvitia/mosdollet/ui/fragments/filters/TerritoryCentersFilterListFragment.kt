package com.zalvitia.mosdollet.ui.fragments.filters

import android.content.Context
import ui.filters.BaseFilterListFragment
import app.feedback.filters.ActivitiesFilterViewModel
import app.feedback.filters.ApplyTcsosFromFilterCoroutine
import app.feedback.filters.GetAllAvailableTerritoryCentersCoroutine
import app.feedback.filters.TerritoryCenterFilterViewModel
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.activities.TerritoryCenterEntity
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class TerritoryCentersFilterListFragment :
    BaseFilterListFragment<TerritoryCenterEntity, TerritoryCenterFilterViewModel>() {

    val sharedViewModel: ActivitiesFilterViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getSharedViewModel<ActivitiesFilterViewModel>()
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
            runBlocking { GetAllAvailableTerritoryCentersCoroutine(sharedViewModel) }
        } else {
            sharedViewModel.territoryCenters
        }
    }

    override fun onApplyFilters() {
        runBlocking {
            ApplyTcsosFromFilterCoroutine(sharedViewModel, getViewModel().selectedItems)
        }
    }

    override fun onResetFilters() {
        getViewModel().loading = true

        getAdapter().clear()

        getViewModel().submitValues(runBlocking {
            GetAllAvailableTerritoryCentersCoroutine(sharedViewModel)
        })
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
