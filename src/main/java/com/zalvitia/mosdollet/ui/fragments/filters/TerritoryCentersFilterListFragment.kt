/*
 * Lets the user choose territory centers for the activities filter. It pairs a per-screen
 * TerritoryCenterFilterViewModel, which holds the list and the ticked items, with the
 * activity-scoped ActivitiesFilterViewModel, which keeps the available and the already selected
 * centers. The screen model must be created in observeViewModel before super runs.
 * setupRecyclerView then fills it from the shared model. Apply writes the ticked centers back
 * through applyTcsosFromFilter. Reset empties the selection and loads every center again, and
 * shared-model calls block inside runBlocking.
 */
package com.zalvitia.mosdollet.ui.fragments.filters

import android.content.Context
import ui.filters.BaseFilterListFragment
import app.feedback.filters.ActivitiesFilterViewModel
import app.feedback.filters.applyTcsosFromFilter
import app.feedback.filters.getAllAvailableTerritoryCenters
import app.feedback.filters.TerritoryCenterFilterViewModel
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.activities.TerritoryCenterEntity
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class TerritoryCentersFilterListFragment :
    BaseFilterListFragment<TerritoryCenterEntity, TerritoryCenterFilterViewModel>() {

    /**
     * NONE means no locking, so the first read must happen on a single thread.
     */
    val sharedViewModel: ActivitiesFilterViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getSharedViewModel<ActivitiesFilterViewModel>()
    }

    override fun observeViewModel(context: Context) {
        // Set before super, which relies on fragmentViewModel; parametersOf() is empty.
        fragmentViewModel = getViewModel<TerritoryCenterFilterViewModel> { parametersOf() }

        super.observeViewModel(context)
    }

    override fun setupRecyclerView(context: Context) {
        super.setupRecyclerView(context)

        // The prior selection goes in first, then the available centers are submitted.
        fragmentViewModel.values = sharedViewModel.selectedTerritories
        fragmentViewModel.submitValues(sharedViewModel.availableTerritories)
    }

    override fun getValues(): List<TerritoryCenterEntity> {
        // loading, raised by onResetFilters, switches from the stored availableTerritories to a
        // fresh full list.
        return if (fragmentViewModel.loading) {
            runBlocking { sharedViewModel.getAllAvailableTerritoryCenters() }
        } else {
            sharedViewModel.availableTerritories
        }
    }

    override fun onApplyFilters() {
        // runBlocking waits until the shared model has stored the selection before returning.
        runBlocking {
            sharedViewModel.applyTcsosFromFilter(fragmentViewModel.selectedItems)
        }
    }

    override fun onResetFilters() {
        // Keeps getValues on the full list after a reset; it is never cleared here.
        fragmentViewModel.loading = true

        adapter.clearSelection()

        // Blocks while every territory center is fetched, then submits that list.
        fragmentViewModel.submitValues(runBlocking {
            sharedViewModel.getAllAvailableTerritoryCenters()
        })
    }

    override fun clearState() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getToolbarTitle(): Int {
        return R.string.filters_territory_center
    }
}
