/*
 * Shows the user's pending activities as a list and keeps it in step with the server and the local
 * Room database. requestLessons runs a network call, passes its result through
 * SaveLessonsResultHandler and ResourceStatusHandler, and reacts to each status by switching the
 * refresh indicator, progress bar and empty message. On success or error it calls loadActivities,
 * which builds a query on the saved filter dates and keeps it live through Room's invalidation
 * tracker and ListProcessor. viewModel.activities then fills the adapter, so setupViews must
 * create the adapter before that observer first fires.
 */
package com.zalvitia.mosdollet.ui.fragments.activities

import android.content.Context
import android.database.Cursor
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.adapters.ActivityAdapter
import app.adapters.ItemSpacingDecoration
import app.activity.dao.ActivityDaoImpl
import app.activity.dao.ActivityListCollector
import app.activity.dao.ActivityListFetcher
import app.ui.binding.FragmentActivitiesListBinding
import app.repository.GetLessonsHandler
import app.repository.SaveLessonsResultHandler
import app.mobile.core.ui.base.BaseBindingFragment
import app.ui.activities.ActivitiesClickListener
import app.ui.activities.SwipeRefreshListener
import app.activities.viewmodels.ActivitiesListViewModel
import app.activities.viewmodels.ResourceStatusHandler
import app.feedback.filters.ActivitiesFilterViewModel
import app.feedback.filters.AbsFiltersViewModel.FiltersData
import app.ui.report.viewmodel.ReportSendViewModel
import app.ui.widgets.BadgeDrawable
import app.common.DateUtils
import app.common.NavigationUtils
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.network.api.Status
import com.zalvitia.mosdollet.network.api.networkCall
import com.zalvitia.mosdollet.network.responses.LessonsResponse
import com.zalvitia.mosdollet.ui.activities.MainActivity
import com.zalvitia.mosdollet.ui.views.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ActivitiesListFragment :
    BaseBindingFragment<FragmentActivitiesListBinding>(),
    BottomNavigationView.NavigationClickListener {

    /**
     * Shared with the host activity through Koin, so the saved dates and active filters match the
     * ones the filters screen edits.
     */
    private val filtersViewModel: ActivitiesFilterViewModel by sharedViewModel()
    override fun getLayoutId(): Int = R.layout.fragment_activities_list
    private val parentViewModel: ReportSendViewModel by sharedViewModel()

    lateinit var viewModel: ActivitiesListViewModel
    lateinit var adapter: ActivityAdapter
    /**
     * The LiveData attached with observeForever in the last loadActivities call, kept so it can be
     * detached before it is replaced and when the view is destroyed.
     */
    private var activitiesSource: LiveData<*>? = null
    /**
     * The body is empty on purpose: attaching any observer keeps the mapped LiveData active, so
     * the query and ListProcessor run whenever the tables change.
     */
    private val activitiesObserver = Observer<Any?> {}

    override fun setupToolbar(context: Context) {
        (activity as? MainActivity)?.setSupportActionBar(binding.toolbar)
        NavigationUtils.setTitle(binding.toolbar, R.string.activities_fragment_title, R.color.toolbar_title_color)
    }

    override fun onViewCreated(context: Context) {
        viewModel = getViewModel { parametersOf() }

        viewModel.activities.observe(this) { activities ->
            when {
                activities.isNullOrEmpty() -> {
                    adapter.items = emptyList()
                    // While a request is still in WAIT, an empty list hides nothing and shows no
                    // empty message, so the message does not flash before data arrives.
                    if (viewModel.status != Status.WAIT) {
                        binding.emptyContent.visibility = View.VISIBLE
                    }
                }
                else -> {
                    adapter.items = activities
                    binding.emptyContent.visibility = View.GONE
                }
            }
        }

        // Any non-null value reloads the list, whether the send just started or just finished.
        parentViewModel.sendInProgress.observe(this) { inProgress ->
            if (inProgress != null) {
                loadActivities()
            }
        }
        viewModel.sessionExpired.observe(this) { expired ->
            if (expired == true) {
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_activitiesListFragment_to_loginFragment, null)
            }
        }

        // A network request starts each time the view is created, not only on first launch.
        requestLessons()

        val events = viewModel.feedbackRepository
            .observeFeedback(
                viewModel.viewModelScope
            )

        // Observing with this fragment's lifecycle ties the feedback stream's activity to the
        // screen.
        events.observe(this) {
            // The result is not used here.
        }
    }

    override fun setupViews(context: Context) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration(context))

        adapter = ActivityAdapter()
            .apply {
                // Opens the detail screen with the clicked item's id; the id must be non-null,
                // because the !! throws otherwise.
                onActivityClick = { activity ->
                    NavHostFragment.findNavController(this@ActivitiesListFragment).navigate(
                        R.id.activityFragment,
                        Bundle().apply { putLong("activity_id_extra", activity.id!!) }
                    )
                }
            }
        binding.recyclerView.adapter = adapter


        binding.bottomNavigationView.selectActivitiesTab()
        binding.bottomNavigationView.navigationClickListener = this

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // Pull-to-refresh runs the same request as the first load.
        binding.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshListener(this::requestLessons))

        val todayMarkText: TextView? = binding.todayMarkText
        val startDateTextView: TextView = binding.startDateTextView
        val endDateTextView: TextView = binding.finishDateTextView

        val startDate: Date? = filtersViewModel.getSavedFromDate()
        val endDate: Date? = filtersViewModel.getSavedToDate()

        // Shows the single "today" label only when both saved bounds fall on the current day; any
        // other pair shows both dates.
        if (DateUtils.isSameDay(startDate, Date()) && DateUtils.isSameDay(endDate, Date())) {
            todayMarkText?.visibility = View.VISIBLE
            startDateTextView.visibility = View.GONE
            endDateTextView.visibility = View.GONE

            todayMarkText?.setText(R.string.activity_today)
        } else {
            // A missing bound is displayed as today's date, which matches the default
            // loadActivities applies to that bound.
            val startDate: Date = startDate ?: Date()
            val endDate: Date = endDate ?: Date()

            todayMarkText?.visibility = View.GONE
            startDateTextView.visibility = View.VISIBLE
            endDateTextView.visibility = View.VISIBLE

            startDateTextView.text = DateUtils.formatDateShort(startDate)
            endDateTextView.text = DateUtils.formatDateShort(endDate)
        }

        // Builds the local query right away, so stored rows appear before the network request
        // ends.
        loadActivities()
    }

    // Nothing to do for this screen.
    override fun onFragmentResume() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Back press closes the whole activity instead of popping the back stack; the callback is
        // bound to this fragment's lifecycle, so it only applies while this screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.activities_list_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.filters -> {
                NavHostFragment.findNavController(this).navigate(R.id.filtersFragment, null)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Skipped while the fragment has no context; inside the block, this is the Context the
        // BadgeDrawable needs.
        context?.apply {
            val count = filtersViewModel.countActiveFilters()
            menu.findItem(R.id.filters).let {
                // The filters item's icon must be a LayerDrawable with an ic_filter_count layer,
                // or this cast throws.
                val layerIcon: LayerDrawable = it.icon as LayerDrawable
                // Reuses the badge already in the layer if there is one, otherwise builds a new
                // one; with three active filters the badge shows "3".
                val badgeDrawable: BadgeDrawable = (layerIcon.findDrawableByLayerId(R.id.ic_filter_count) as? BadgeDrawable)
                    ?: BadgeDrawable(this, resources.getDimension(R.dimen.text_size_10sp))

                badgeDrawable.setCount(count.toString())
                // Mutating stops the count change from leaking into other users of the same icon
                // drawable state.
                layerIcon.mutate()
                layerIcon.setDrawableByLayerId(R.id.ic_filter_count, badgeDrawable)
            }
        }
    }

    fun requestLessons() {
        // Every call builds a fresh chain: the network result is saved first, then turned into a
        // status object by ResourceStatusHandler.
        val requestStatus = Transformations.map(
            Transformations.map(
                networkCall(
                    viewModel.viewModelScope,
                    GetLessonsHandler(viewModel.activitiesRepository)
                ),
                SaveLessonsResultHandler(viewModel.activitiesRepository)
            ),
            ResourceStatusHandler(viewModel)
        )

        requestStatus.observe(this) {
            // The status object must be non-null here, because the !! throws otherwise.
            when (it!!.status) {
                Status.SUCCESS -> {
                    filtersViewModel.resetAvailableFilters()
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.progressBar.visibility = View.GONE
                    loadActivities()

                    // A response that is not a LessonsResponse, or has a null or empty events
                    // list, counts as having no events and shows the empty message.
                    val hasEvents: Boolean = (it.data as? LessonsResponse)?.events?.isNotEmpty() == true

                    if (!hasEvents) {
                        binding.emptyContent.visibility = View.VISIBLE
                    }
                }
                Status.ERROR -> {
                    filtersViewModel.resetAvailableFilters()
                    val message: String? = it.message

                    // Falls back to the generic error text when the error carries no message.
                    snackbar = Snackbar.make(binding.root, message ?: getString(R.string.errors_unexpected_error), Snackbar.LENGTH_LONG)

                    snackbar?.setAction(
                        R.string.action_repeat,
                        ActivitiesClickListener(this)
                    )
                    snackbar?.show()
                    binding.swipeRefreshLayout.isRefreshing = false
                    // Reloads from the database, so rows saved earlier stay visible after a failed
                    // request.
                    loadActivities()
                    binding.progressBar.visibility = View.GONE
                }
                Status.WAIT -> {
                    // Counts the stored activities to choose between the refresh indicator and the progress bar
                    val dao = viewModel.activitiesRepository.dataBase.activityDao() as ActivityDaoImpl
                    // The query runs synchronously in the observer callback, which LiveData
                    // delivers on the main thread.
                    val query = RoomSQLiteQuery.acquire("SELECT count() FROM activity", 0)
                    dao.db.assertNotSuspendingTransaction()
                    dao.db.beginTransaction()
                    val activitiesCount: Int = try {
                        val cursor: Cursor = DBUtil.query(dao.db, query, false, null)
                        try {
                            // An empty cursor counts as zero rows.
                            val count = if (cursor.moveToFirst()) cursor.getInt(0) else 0
                            // The transaction is only marked successful after the count has been
                            // read; endTransaction in the outer finally closes it either way.
                            dao.db.setTransactionSuccessful()
                            count
                        } finally {
                            cursor.close()
                            // Returns the query object to Room's pool once the cursor is closed.
                            query.release()
                        }
                    } finally {
                        dao.db.endTransaction()
                    }

                    // With 12 stored rows, only the pull-to-refresh spinner shows over the list;
                    // with 0, the full progress bar replaces the empty message.
                    if (activitiesCount > 0) {
                        binding.swipeRefreshLayout.isRefreshing = true
                    } else {
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.progressBar.visibility = View.VISIBLE
                        binding.emptyContent.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun loadActivities() {
        val savedFilters: FiltersData = filtersViewModel.getSavedFiltersData()
        val fromDate = savedFilters.fromDate
        val toDate = savedFilters.toDate

        val activities = when {
            // Setting either bound switches to the date-range query; with neither set, the query
            // falls back to today's date string.
            fromDate != null || toDate != null -> {
                // A missing start becomes today at 00:00:01; set() leaves the millisecond field as
                // the clock had it.
                val from: Date = fromDate ?: Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 1)
                }.time

                // A missing end becomes today at 23:59:59, again keeping the current millisecond.
                val to: Date = toDate ?: Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                }.time

                val dao = viewModel.activitiesRepository.dataBase.activityDao() as ActivityDaoImpl
                // Sorting the bounds keeps the range valid when the start is later than the end,
                // for example a saved start after today with no saved end.
                val min = minOf(from.time, to.time)
                val max = maxOf(from.time, to.time)
                // Joins the five tables on their ids, keeps only rows with was_sent = 0 and
                // in_history = 0, and compares start_date_raw with the two bounds as Date.time
                // milliseconds.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM activity, territory_center, organization, group_entity, address WHERE (start_date_raw >= ? AND start_date_raw <= ?) AND territory_center.territory_id = tcso_id AND organization.organization_id = org_id AND group_entity.group_id = _group_id AND address.address_id = _address_id AND was_sent = 0 AND in_history = 0 ORDER BY start_date_raw ASC",
                    2
                )
                query.bindLong(1, min)
                query.bindLong(2, max)

                // The tracker reruns the fetcher inside a transaction whenever any of the listed
                // tables changes, then the result goes through ListProcessor with the saved
                // filters.
                Transformations.map(
                    dao.db.invalidationTracker.createLiveData(
                        arrayOf("activity", "territory_center", "organization", "group_entity", "address"),
                        true,
                        ActivityListFetcher(dao, query)
                    ),
                    ListProcessor(0, viewModel, savedFilters)
                )
            }
            else -> {
                val dao = viewModel.activitiesRepository.dataBase.activityDao() as ActivityDaoImpl
                // The string match needs the stored start_date to use exactly this two-digit day,
                // two-digit month and four-digit year format, dot separated.
                val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                // Same joins and exclusions as the range query, but only for today's date string,
                // capped at 30 rows.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM activity, territory_center, organization, group_entity, address WHERE start_date = ? AND territory_center.territory_id = tcso_id AND organization.organization_id = org_id AND group_entity.group_id = _group_id AND address.address_id = _address_id AND was_sent = 0 AND in_history = 0 ORDER BY start_date_raw ASC LIMIT 30",
                    1
                )
                query.bindString(1, sdf.format(Date()))

                Transformations.map(
                    dao.db.invalidationTracker.createLiveData(
                        arrayOf("activity", "territory_center", "organization", "group_entity", "address"),
                        true,
                        ActivityListCollector(dao, query)
                    ),
                    ListProcessor(1, viewModel, savedFilters)
                )
            }
        }

        // observeForever does not follow the lifecycle, so the previous source is detached first;
        // otherwise each reload would leave another query running.
        activitiesSource?.removeObserver(activitiesObserver)
        activitiesSource = activities
        activities.observeForever(activitiesObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The source is detached with the view, because nothing else stops an observeForever
        // observer.
        activitiesSource?.removeObserver(activitiesObserver)
    }

    // The notifications tab has no screen.
    override fun onNotificationsClick() = Unit

    override fun onActivitiesClick() {
        // Only reselects the tab, since this screen is already showing.
        binding.bottomNavigationView.selectActivitiesTab()
    }

    override fun onHistoryClick() {
        NavHostFragment.findNavController(this).navigate(R.id.historyFragment, null)
    }

    override fun onSettingsClick() {
        NavHostFragment.findNavController(this).navigate(R.id.profileFragment, null)
    }
}
