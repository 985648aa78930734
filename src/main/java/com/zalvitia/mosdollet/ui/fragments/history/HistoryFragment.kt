/*
 * Lists past activities, with filter and date-range state kept in a view model shared with the
 * filters screen. setupViewModel registers observers that switch between the list and an empty
 * placeholder and that drive the swipe spinner. setupViews then builds the adapter, bottom
 * navigation and date labels, and requests items with the saved filters on start and on every
 * swipe. The options menu opens the filters screen and shows the active filter count as a badge on
 * its icon. A back press finishes the host activity.
 */
package com.zalvitia.mosdollet.ui.fragments.history

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.HistoryAdapter
import app.adapters.ItemSpacingDecoration
import app.ui.binding.FragmentHistoryBinding
import app.common.daysFromNow
import app.common.formatDateShort
import app.common.isSameDay
import app.common.setTitle
import app.mobile.core.ui.base.BaseBindingFragment
import app.ui.ActivityReturnDialog
import app.ui.ActivityReturnAction
import app.feedback.filters.HistoryFiltersViewModel
import app.ui.participants.summary.HistoryViewModel
import app.ui.widgets.BadgeDrawable
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.ui.activities.MainActivity
import com.zalvitia.mosdollet.ui.views.BottomNavigationView
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import java.util.Date

class HistoryFragment : BaseBindingFragment<FragmentHistoryBinding>(), BottomNavigationView.NavigationClickListener {

    override fun onSettingsClick() {
        findNavController().navigate(R.id.profileFragment, null)
    }

    override fun onActivitiesClick() {
        findNavController().navigate(R.id.activitiesListFragment, null)
    }

    override fun onHistoryClick() {
        // not needed
    }

    override fun onNotificationsClick() {
        // not needed
    }

    override fun releaseBinding() {
        // Keeps the base implementation from running.
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_history
    }

    /**
     * Sets the toolbar as the support action bar only when the host is MainActivity, which is
     * where the menu from onCreateOptionsMenu appears.
     */
    override fun setupToolbar(context: Context) {
        (activity as? MainActivity)?.setSupportActionBar(binding.toolbar)

        binding.toolbar.run {
            setTitle(R.string.history_fragment_title, R.color.white)
        }
    }

    override fun setupViewModel(context: Context) {
        viewModel = getViewModel { parametersOf() }

        // Observed with the fragment itself as the owner. An empty list shows the placeholder and
        // hides the recycler; any other list does the reverse.
        viewModel.itemsLiveData.observe(this) { items ->
            adapter.items = items
            if (items.isEmpty()) {
                binding.emptyContent.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.emptyContent.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }

        viewModel.isLoadingLiveData.observe(this) { isLoading ->
            binding.swipeRefreshLayout.isRefreshing = isLoading
        }
    }

    override fun setupViews(context: Context) {
        adapter = HistoryAdapter()
        // Opens the history detail for the tapped activity. activity.id must be non-null here,
        // otherwise the !! throws.
        adapter.onActivityClick = { activity ->
            findNavController().navigate(
                R.id.historyActivityFragment, Bundle().apply {
                    putLong("activity_id_extra", activity.id!!)
                }
            )
        }
        // Asks for confirmation first; ActivityReturnAction runs with this fragment and the
        // activity id only on confirm.
        adapter.onActivityIdClick = { id ->
            ActivityReturnDialog().run {
                onConfirm = ActivityReturnAction(this@HistoryFragment, id)
                show(this@HistoryFragment.childFragmentManager, "ActivityReturnDialog")
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration(context))

        // нижняя навигация
        binding.bottomNavigationView.selectHistoryTab()
        binding.bottomNavigationView.navigationClickListener = this

        //обработчик свайпа
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // A pull reloads with the current saved filters, and the spinner stops once
        // isLoadingLiveData reports false.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getItems(sharedViewModel.getSavedFiltersData())
        }

        //отображение дат
        binding.apply {
            val startDate = binding.startDateTextView
            val endDate = binding.finishDateTextView

            val savedStartDate = sharedViewModel.defaultStartDate
            val savedEndDate = sharedViewModel.defaultEndDate

            // Labels appear only when a saved date differs from the default range: a non-null
            // start that is not 31 days ago, or a non-null end that is not today. Example: a start
            // saved 10 days ago with a null end shows that start and today as the end. If both are
            // null, both labels are hidden.
            if ((!savedStartDate.isSameDay((-31).daysFromNow()) && savedStartDate != null) ||
                (!savedEndDate.isSameDay(Date()) && savedEndDate != null)) {

                val safeStartDate = savedStartDate ?: Date()
                val safeEndDate = savedEndDate ?: Date()

                startDate.visibility = View.VISIBLE
                endDate.visibility = View.VISIBLE
                startDate.text = safeStartDate.formatDateShort()
                endDate.text = safeEndDate.formatDateShort()
            } else {
                startDate.visibility = View.GONE
                endDate.visibility = View.GONE
            }
        }

        // This initial load runs every time the views are set up, including when returning from
        // the filters screen.
        viewModel.getItems(sharedViewModel.getSavedFiltersData())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    lateinit var viewModel: HistoryViewModel
    lateinit var adapter: HistoryAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns on the options menu so the filters item and its badge are shown.
        setHasOptionsMenu(true)

        // Back finishes the host activity instead of popping the stack. The callback is tied to
        // this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() =
                    activity?.finish() ?: Unit
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.activities_list_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.filters -> {
                findNavController().navigate(R.id.historyFiltersFragment, null)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs before the menu is shown. Reuses the BadgeDrawable in the filter icon's count layer, or
     * creates one if it is absent, then sets the active filter count. The icon is mutated so the
     * change does not spread to other holders of the same drawable. The icon must be a
     * LayerDrawable or the cast throws.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        context?.let {
            val activeCount = sharedViewModel.countActiveFilters()
            val filterMenuItem = menu.findItem(R.id.filters)
            val layerDrawable = filterMenuItem.icon as LayerDrawable
            var badge = layerDrawable
                .findDrawableByLayerId(R.id.ic_filter_count) as? BadgeDrawable
            if (badge == null) {
                badge = BadgeDrawable(it, it.resources.getDimension(R.dimen.text_size_10sp))
            }
            badge.setCount(activeCount.toString())
            layerDrawable.mutate()
            layerDrawable.setDrawableByLayerId(R.id.ic_filter_count, badge)
        }

    }

    /**
     * Obtained from the host activity's scope, so the filters screen shares the same instance. It
     * is created lazily on first use, without synchronisation.
     */
    val sharedViewModel: HistoryFiltersViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<HistoryFiltersViewModel>()
    }

}
