/*
 * Shows a list of filter values that the user can search, tick, reset and apply, as a base for
 * screens that supply the values and the reset and apply actions. The shared view model holds the
 * state: listItems is the full set, selectedItems the ticks, and items and noResults are the
 * LiveData this fragment observes. Selection callbacks edit the view model's lists in place, and
 * search writes filtered lists straight into its mutable LiveData. Both fragmentViewModel and
 * adapter are lateinit, so setupRecyclerView must run before any items update reaches the
 * observer.
 */
package ui.filters

import android.content.Context
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvitia.mosdollet.R
import app.adapters.FilterAdapter
import app.adapters.FilterValueData
import app.adapters.ListItem
import app.common.NavigationUtils
import app.feedback.filters.FiltersViewModelBase
import app.mobile.core.ui.base.BaseBindingFragment
import app.ui.binding.FragmentFiltersValueListBinding
import com.zalvitia.mosdollet.ui.activities.MainActivity

abstract class BaseFilterListFragment<T, VM : FiltersViewModelBase<T>> : BaseBindingFragment<FragmentFiltersValueListBinding>() {

    /**
     * Assigned in setupRecyclerView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: FilterAdapter
    /**
     * The subclass must assign this before setupRecyclerView or observeViewModel runs, since both
     * read it.
     */
    lateinit var fragmentViewModel: VM

    abstract fun getValues(): List<T>
    abstract fun onResetFilters()
    abstract fun onApplyFilters()
    abstract fun getToolbarTitle(): Int

    override fun getLayoutId() = R.layout.fragment_filters_value_list


    override fun setupToolbar(context: Context) {
        (activity as? MainActivity)?.setSupportActionBar(binding.toolbar)
        binding.toolbar.apply {
            NavigationUtils.setTitle(this, getToolbarTitle(), R.color.toolbar_title_color)
            NavigationUtils.setBackArrow(this) {
                NavHostFragment.findNavController(this@BaseFilterListFragment).navigateUp()
            }
        }
    }

    override fun observeViewModel(context: Context) {
        fragmentViewModel.items.observe(this) {
            // A null list is skipped, so the adapter and the buttons keep their previous state.
            adapter.items = it ?: return@observe
            // The reset button is visible only while the adapter reports at least one selected
            // item.
            binding.resetFilters.visibility = if (adapter.getSelectedItems().isEmpty()) View.GONE else View.VISIBLE
            binding.emptyContent.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        fragmentViewModel.noResults.observe(this) {
            // Both observers set emptyContent, so whichever LiveData emits last decides its
            // visibility.
            binding.emptyContent.visibility = if( it == true)  View.VISIBLE else View.GONE
            binding.applyButton.visibility = if( it == true)  View.GONE else View.VISIBLE
        }
    }

    override fun setupRecyclerView(context: Context) {
        binding.recyclerView.apply {
            setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        adapter = FilterAdapter().apply {

            // The id is looked up in the full listItems rather than the adapter's list, so ticks
            // still resolve while a search shows only a subset. An unknown id throws.
            onSelectionChanged = { id, isSelected ->
                val filterData = fragmentViewModel.listItems.find {
                    it.data.id == id
                }?.data ?: throw IllegalArgumentException("No value with id: $id")

                filterData.selected = isSelected

                if (isSelected) {
                    // The contains check stops a repeated tick from adding the same value twice.
                    if (filterData !in fragmentViewModel.selectedItems) {
                        fragmentViewModel.selectedItems.add(filterData)
                    }
                } else {
                    // Unticking something that is not in the list does nothing.
                    fragmentViewModel.selectedItems.remove(filterData)
                }

                binding.resetFilters.visibility = if (adapter.getSelectedItems().isEmpty()) View.GONE else View.VISIBLE
            }
        }
        binding.recyclerView.adapter = adapter
        // The subclass applies the filters first, and only then does the screen navigate back.
        binding.applyButton.setOnClickListener {
            onApplyFilters()
            NavHostFragment.findNavController(this).navigateUp()
        }

        binding.resetFilters.setOnClickListener {
            onResetFilters()
            // The button is hidden straight away instead of waiting for the next items emission.
            binding.resetFilters.visibility = View.GONE
        }
        binding.contextSearchView.onInputTextChangeListener = { inputText ->
            if(inputText.isNullOrEmpty()) {
                // Clearing the search resets noResults and rebuilds the full list from the
                // subclass values.
                fragmentViewModel.mutableNoResults.value = false
                fragmentViewModel.applyValues(getValues())
            } else {
                val foundValues = ArrayList<ListItem<FilterValueData>>()

                fragmentViewModel.listItems.forEach {
                    val filterValueData = it.data
                    // The name must equal the whole input, ignoring case. For example, "cash"
                    // matches "Cash" but not "Cashback".
                    if (filterValueData.name .equals(inputText, true)) {
                        foundValues.add(it)
                    }
                }

                // A new list is posted each time, so observers receive a fresh object.
                fragmentViewModel.mutableItems.value = ArrayList(foundValues)
                // An empty match sets noResults to true, which shows the empty view and hides the
                // apply button.
                fragmentViewModel.mutableNoResults.value = foundValues.isEmpty()
            }
        }
        // The list is marked as no longer loading once the views and listeners are wired.
        fragmentViewModel.loading = false
    }

    override fun clearState() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearState()
    }
}
