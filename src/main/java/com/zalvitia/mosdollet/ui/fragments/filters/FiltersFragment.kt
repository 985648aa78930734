/*
 * Builds the main activities filter screen on top of the activity-scoped
 * ActivitiesFilterViewModel, whose state the per-category list screens also read and change.
 * bindViews fills in the date range and name field and wires the buttons, and the user's role
 * decides whether territories or organizations are enabled. observeViewModel keeps the labels,
 * counters, found text and reset button in step with the model's LiveData, then restores saved
 * filters. The fragment is its own TextWatcher, so each edit of the name field becomes a name
 * filter. Confirm saves and goes back; reset sets the dates to today's bounds and empties every
 * filter.
 */
package com.zalvitia.mosdollet.ui.fragments.filters

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import app.common.DateUtils
import app.common.setBackArrow
import app.common.setSearchIcon
import app.common.setTitle
import app.feedback.filters.ActivitiesFilterViewModel
import app.common.navController
import app.mobile.core.ui.base.BaseBindingFragment
import app.ui.binding.FragmentFiltersBinding
import app.common.NavigationUtils.hideKeyboard
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.user.Roles
import com.zalvitia.mosdollet.ui.activities.MainActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FiltersFragment :
    BaseBindingFragment<FragmentFiltersBinding>(), TextWatcher {

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    /**
     * The Koin sharedViewModel is scoped to the activity, so the category list fragments change
     * this same instance.
     */
    private val viewModel: ActivitiesFilterViewModel by sharedViewModel()

    override fun getLayoutId(): Int = R.layout.fragment_filters

    override fun setupToolbar(context: Context) {
        (activity as? MainActivity)?.setSupportActionBar(binding.toolbar)

        binding.toolbar.setTitle(R.string.filters_fragment_title, R.color.toolbar_title_color)
        // The back arrow hides the keyboard before navigating up, the same steps as the back-press
        // callback in onCreate.
        binding.toolbar.setBackArrow {
            hideKeyboard(activity)
            navController().navigateUp()
        }
    }

    override fun observeViewModel(context: Context) {
        // Dates are shown as day without a leading zero, then two-digit month and four-digit year.
        // A null date keeps the old text but still recomputes the active filters.
        viewModel.fromDateLiveData.observe(this) { date ->
            if (date != null) {
                binding.startDateTextView.text = SimpleDateFormat("d.MM.yyyy", Locale.getDefault()).format(date)
            }
            viewModel.updateActiveFilters()
        }
        viewModel.toDateLiveData.observe(this) { date ->
            if (date != null) {
                binding.finishDateTextView.text = SimpleDateFormat("d.MM.yyyy", Locale.getDefault()).format(date)
            }
            viewModel.updateActiveFilters()
        }
        // A null count leaves the button's previous counter as it is; the same holds for the three
        // counters below.
        viewModel.organizationsCountLiveData.observe(this) { count ->
            if (count != null) {
                binding.organizationsButton.setCounterValue(count)
            }
        }
        viewModel.groupsCountLiveData.observe(this) { count ->
            if (count != null) {
                binding.groupButton.setCounterValue(count)
            }
        }
        viewModel.addressesCountLiveData.observe(this) { count ->
            if (count != null) {
                binding.addressButton.setCounterValue(count)
            }
        }
        viewModel.territoriesCountLiveData.observe(this) { count ->
            if (count != null) {
                binding.territoryCentersButton.setCounterValue(count)
            }
        }
        viewModel.hasNameLiveData.observe(this) {
            binding.foundTextView.visibility = if (it) View.VISIBLE else View.GONE
        }
        // The count picks the plural form and is also the number put into the text.
        viewModel.resultCountLiveData.observe(this) { count ->
            binding.foundTextView.text = context.resources.getQuantityString(
                R.plurals.filters_found_plurals,
                count,
                count
            )
        }
        // The listener is removed around setText so that text pushed from the model does not run
        // onTextChanged and call setNameFilter again.
        viewModel.nameLiveData.observe(this) { name ->
            binding.nameInputView.removeTextChangedListener(this)
            binding.nameInputView.setText(name)
            binding.nameInputView.addTextChangedListener(this)
        }
        viewModel.activeFiltersLiveData.observe(this) { isActive ->
            binding.resetFilters.visibility = if (isActive) View.VISIBLE else View.GONE
        }
        // Any true value closes the screen; reset sets true and then false so that only one
        // navigation happens.
        viewModel.appliedFiltersLiveData.observe(this) { isApplied ->
            if (isApplied) {
                navController().navigateUp()
            }
        }

        // Runs only after every observer above is attached.
        viewModel.restoreSavedFilters()
    }

    override fun bindViews(context: Context) {
        binding.viewModel = viewModel
        binding.fragment = this

        // A missing user or role maps to an empty string, which takes the else branches and turns
        // off both territories and organizations.
        val user = viewModel.userRepository.getCurrentUser()
        viewModel.territoriesEnabled = (
            when (Roles.getByString(user?.role ?: "")) {
                // Providers and scanners get territories, coordinators and controllers get
                // organizations; no role gets both.
                Roles.PROVIDER, Roles.SCANNER -> true
                else -> false
            }
        )
        viewModel.organizationsEnabled = (
            when (Roles.getByString(user?.role ?: "")) {
                Roles.COORDINATOR, Roles.CONTROLLER -> true
                else -> false
            }
        )

        // Sets the initial label from the stored or default date before any date observer has
        // fired.
        binding.startDateTextView.text = SimpleDateFormat("d.MM.yyyy", Locale.getDefault()).format(viewModel.getFromDateOrDefault())
        binding.startDateTextView.setOnClickListener {
            DateUtils.showDatePicker(context, viewModel.getFromDateOrDefault()) { _, year, month, dayOfMonth ->
                // start of the picked day
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 1)
                val time = calendar.time
                // The date is stored through setFromDate and also posted to fromDateLive, and
                // ensureDefaultDates runs only after both are set.
                viewModel.setFromDate(time)
                viewModel.fromDateLive.value = time
                viewModel.ensureDefaultDates()
            }
        }

        binding.finishDateTextView.text = SimpleDateFormat("d.MM.yyyy", Locale.getDefault()).format(viewModel.getToDateOrDefault())
        binding.finishDateTextView.setOnClickListener {
            DateUtils.showDatePicker(context, viewModel.getToDateOrDefault()) { _, year, month, dayOfMonth ->
                // end of the picked day
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // 23:59:59 makes the end bound cover the whole picked day, just as 00:00:01 above
                // starts at the beginning of its day.
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                val time = calendar.time
                viewModel.setToDate(time)
                viewModel.toDateLive.value = time
                viewModel.ensureDefaultDates()
            }
        }

        binding.organizationsButton.setOnClickListener {
            // Each category button opens its list screen, and that screen edits the same shared
            // view model.
            NavHostFragment.findNavController(this).navigate(R.id.organizationsFilterListFragment, null)
        }

        binding.groupButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.groupsFilterListFragment, null)
        }

        binding.addressButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.addressesFilterListFragment, null)
        }

        binding.territoryCentersButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.territoryCentersFilterListFragment, null)
        }

        binding.resetFilters.setOnClickListener {
            hideKeyboard(activity)
            // Both the saved and the current dates are set from today's bounds, and the category
            // lists, name and flags are then emptied.
            viewModel.setSavedFromDate(DateUtils.dayBounds(Date(), true, false))
            val fromDate = DateUtils.dayBounds(Date(), true, false)
            viewModel.setFromDate(fromDate)
            viewModel.fromDateLive.value = fromDate
            viewModel.setSavedToDate(DateUtils.dayBounds(Date(), false, true))
            val toDate = DateUtils.dayBounds(Date(), false, true)
            viewModel.setToDate(toDate)
            viewModel.toDateLive.value = toDate
            viewModel.savedOrganizations = ArrayList()
            viewModel.savedAddresses = ArrayList()
            viewModel.savedGroups = ArrayList()
            viewModel.savedTerritories = ArrayList()
            viewModel.setSelectedOrganizations(emptyList(), false)
            viewModel.setSelectedGroups(emptyList(), false, false)
            viewModel.setSelectedAddresses(emptyList(), false)
            viewModel.setSelectedTerritories(emptyList(), false)
            viewModel.savedName = null
            viewModel.setNameFilter(null, false, false)
            viewModel.hasNameLive.value = false
            viewModel.nameLive.value = null
            viewModel.refreshFilters()
            // groupsFilled is cleared after refresh has run.
            viewModel.groupsFilled = false
            // setValue dispatches right away, so an observer sees true and navigates up, and the
            // flag is left false afterwards.
            viewModel.appliedFiltersLive.value = true
            viewModel.appliedFiltersLive.value = false
        }

        binding.confirmButton.setOnClickListener {
            hideKeyboard(activity)
            // Confirm saves and navigates up directly, without going through appliedFiltersLive.
            viewModel.saveFilters()
            NavHostFragment.findNavController(this).navigateUp()
        }

        // With state saving off, Android does not restore the field's own text; the text always
        // comes from viewModel.nameInput. The listener is added after setText, so this initial
        // text does not reach setNameFilter.
        binding.nameInputView.isSaveEnabled = false
        binding.nameInputView.setText(viewModel.nameInput)
        binding.nameInputView.addTextChangedListener(this)

        viewModel.nameLive.value = viewModel.nameInput
        // The counts, counters and active-filter flag are recomputed after binding, so the screen
        // shows the current model state.
        viewModel.updateCounts()
        viewModel.updateCounters()
        viewModel.updateActiveFilters()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    hideKeyboard(activity)
                    navController().navigateUp()
                }
            }
        )
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Clearing the text hides reset at once. A non-empty text does not show reset here; that
        // is left to activeFiltersLiveData.
        if (text.isNullOrEmpty()) {
            binding.resetFilters.visibility = View.GONE
        }

        binding.nameInputView.setSearchIcon(text)
        // Every keystroke updates the name filter, and null text is passed as null.
        viewModel.setNameFilter(text?.toString(), true, false)
    }

    /**
     * Only onTextChanged acts on edits; this method and afterTextChanged are empty.
     */
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {

    }
}
