/*
 * Edits the history filters held in an activity-scoped view model: a from/to date range, a name
 * search, and counters for organizations, groups, addresses and territory centers, each opening
 * its own sub-list screen. setupViews fills the views from the model's current state, sets
 * role-based flags and wires the pickers and buttons. bindObservers then mirrors each LiveData
 * into the views and restores saved filters last, so restored values reach the views through those
 * observers. Typing in the name field goes to the model through this fragment's TextWatcher, and
 * the name observer detaches that watcher while setting text so model updates are not echoed back.
 */
package com.zalvitia.mosdollet.ui.fragments.filters

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.user.Roles
import com.zalvitia.mosdollet.ui.activities.MainActivity
import app.mobile.core.ui.base.BaseBindingFragment
import app.feedback.filters.HistoryFiltersViewModel
import app.ui.binding.FragmentHistoryFiltersBinding
import app.common.setBackArrow
import app.common.setSearchIcon
import app.common.setTitle
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.common.NavigationUtils

class HistoryFiltersFragment : BaseBindingFragment<FragmentHistoryFiltersBinding>(),
    TextWatcher {

    /**
     * Scoped to the host activity, so filter state outlives this view while a sub-list screen is
     * open and is there on return.
     */
    private val viewModel: HistoryFiltersViewModel by sharedViewModel()

    override fun getLayoutResId() = R.layout.fragment_history_filters

    override fun setupToolbar(context: Context) {
        (activity as? MainActivity)?.setSupportActionBar(binding.toolbar)

        binding.toolbar.setTitle(R.string.filters_fragment_title, R.color.toolbar_title_color)
        binding.toolbar.setBackArrow { NavHostFragment.findNavController(this).navigateUp() }
    }

    override fun bindObservers(context: Context) {
        // Dates render with the pattern d.MM.yyyy: the day is unpadded and the month padded, so
        // the fifth of March shows as 5.03 and then the year. A null date leaves the text as it
        // is, yet the active-filter state is still recomputed.
        viewModel.fromDateLiveData.observe(this, Observer {
            it?.let {
                binding.startDateTextView.text = SimpleDateFormat(
                    "d.MM.yyyy", Locale.getDefault()
                ).format(it)
            }
            viewModel.updateActiveFilters()
        })
        viewModel.toDateLiveData.observe(this, Observer {
            it?.let {
                binding.finishDateTextView.text = SimpleDateFormat(
                    "d.MM.yyyy", Locale.getDefault()
                ).format(it)
            }
            viewModel.updateActiveFilters()
        })
        viewModel.organizationsCountLiveData.observe(this, Observer {
            // A null count leaves the button's counter unchanged.
            it?.let { binding.organizationsButton.setCounterValue(it) }
        })
        viewModel.groupsCountLiveData.observe(this, Observer {
            it?.let { binding.groupButton.setCounterValue(it) }
        })
        viewModel.addressesCountLiveData.observe(this, Observer {
            it?.let { binding.addressButton.setCounterValue(it) }
        })
        viewModel.territoriesCountLiveData.observe(this, Observer {
            it?.let { binding.territoryCentersButton.setCounterValue(it) }
        })
        viewModel.hasNameLiveData.observe(this, Observer {
            binding.foundTextView.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.resultCountLiveData.observe(this, Observer {
            binding.foundTextView.text =
                context.resources.getQuantityString(R.plurals.filters_found_plurals, it, it)
        })
        viewModel.nameLiveData.observe(this, Observer {
            binding.nameInputView.run {
                // Detaching the watcher stops this programmatic setText from firing onTextChanged
                // and sending the same name back to setNameFilter.
                removeTextChangedListener(this@HistoryFiltersFragment)
                setText(it)
                addTextChangedListener(this@HistoryFiltersFragment)
            }
        })
        viewModel.activeFiltersLiveData.observe(this, Observer {
            binding.resetFilters.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.appliedFiltersLiveData.observe(this, Observer {
            // Only a true value closes the screen; false is ignored.
            if (it) {
                findNavController().navigateUp()
            }
        })

        // Runs after every observer is attached, so the restored values are pushed into the views.
        viewModel.restoreSavedFilters()
    }

    override fun setupViews(context: Context) {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val user = viewModel.userRepository.getCurrentUser()
        // Addresses are enabled only for PROVIDER and SCANNER, and organizations only for
        // COORDINATOR and CONTROLLER; every other role gives false. A missing user or role is
        // passed as an empty string.
        viewModel.addressesEnabled = when (Roles.getByString(user?.role ?: "")) {
            Roles.PROVIDER -> true
            Roles.SCANNER -> true
            else -> false
        }
        viewModel.organizationsEnabled =
            when (Roles.getByString(user?.role.orEmpty())) {
                Roles.COORDINATOR -> true
                Roles.CONTROLLER -> true
                else -> false
            }

        // Unset dates fall back to a month ago for the start and the end of the current day for
        // the finish.
        binding.startDateTextView.text = SimpleDateFormat(
            "d.MM.yyyy", Locale.getDefault()
        ).format(viewModel.startDate ?: viewModel.monthAgoDate())
        binding.finishDateTextView.text = SimpleDateFormat(
            "d.MM.yyyy", Locale.getDefault()
        ).format(viewModel.endDate ?: viewModel.endOfDayNow())

        binding.startDateTextView.setOnClickListener {
            // The picker opens on the current start date or its month-ago default, and only days
            // from a month ago through the end of today can be chosen.
            val date = viewModel.startDate ?: viewModel.monthAgoDate()
            val monthLimit = viewModel.monthAgoDate()

            val datePickerDialog: DatePickerDialog
            val calendar = Calendar.getInstance().apply { time = date }

            // The picker's month is zero-based like Calendar.MONTH, so it is stored without
            // conversion. The time is set to 00:00:01 on the chosen day.
            datePickerDialog = DatePickerDialog(
                context,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    viewModel.startDate = Calendar.getInstance().apply {
                        set(Calendar.YEAR, year)
                        set(Calendar.MONTH, month)
                        set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 1)
                    }.run { this.time }
                    // The plain field is set first, then the live value, and ensureDefaultDates
                    // runs after both.
                    viewModel.fromDateLive.value = viewModel.startDate
                    viewModel.ensureDefaultDates()
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            // Both limits are in epoch milliseconds, taken from Date.time.
            datePickerDialog.datePicker.minDate = monthLimit.time
            datePickerDialog.datePicker.maxDate = viewModel.endOfToday().time
            datePickerDialog.show()
        }
        binding.finishDateTextView.setOnClickListener {
            // The finish picker opens on the model's to-date or its default, within the same
            // window as the start picker.
            val date = viewModel.getToDateOrDefault()
            val monthLimit = viewModel.monthAgoDate()

            val datePickerDialog: DatePickerDialog
            val calendar = Calendar.getInstance().apply { time = date }

            datePickerDialog = DatePickerDialog(
                context,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    viewModel.endDate = Calendar.getInstance().apply {
                        set(Calendar.YEAR, year)
                        set(Calendar.MONTH, month)
                        set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 59)
                        set(Calendar.SECOND, 59)
                    }.run { this.time }
                    viewModel.toDateLive.value = viewModel.endDate
                    viewModel.ensureDefaultDates()
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.datePicker.minDate = monthLimit.time
            datePickerDialog.datePicker.maxDate = viewModel.endOfToday().time
            datePickerDialog.show()
        }

        binding.organizationsButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.historyOrganizationsFilterListFragment, null)
        }
        binding.groupButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.historyGroupsFilterListFragment, null)
        }
        binding.addressButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.historyAddressesFilterListFragment, null)
        }

        binding.territoryCentersButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.historyTerritoryCentersFilterListFragment, null)
        }

        // The keyboard is hidden before resetting, so the name field is not left in edit mode.
        binding.resetFilters.setOnClickListener {
            NavigationUtils.hideKeyboard(activity)
            viewModel.resetFilters()
        }

        binding.searchButton.setOnClickListener {
            NavigationUtils.hideKeyboard(activity)
            // Filters are saved before leaving, so the screen below sees the new values.
            viewModel.saveFilters()
            NavHostFragment.findNavController(this).navigateUp()
        }

        binding.nameInputView.run {
            // With isSaveEnabled off, the field does not restore its own text after recreation;
            // its text comes only from nameInput. The watcher is attached after setText, so this
            // first fill does not call setNameFilter.
            isSaveEnabled = false
            setText(viewModel.nameInput)
            addTextChangedListener(this@HistoryFiltersFragment)
        }
        // Seeds the live name with the same value shown in the field.
        viewModel.nameLive.value = viewModel.nameInput

        // Counts, counters and active-filter state are recomputed once the views are filled,
        // before any observer update arrives.
        viewModel.updateCounts()
        viewModel.updateCounters()
        viewModel.updateActiveFilters()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // An empty name hides the reset button at once, without waiting for activeFiltersLiveData.
        if (text.isNullOrEmpty()) {
            binding.resetFilters.visibility = View.GONE
        }

        binding.nameInputView.setSearchIcon(text)

        // Called on every keystroke with the flags true and false.
        viewModel.setNameFilter(text.toString(), true, false)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onEmpty() {}

    private companion object {
        const val defaultIndex = 0
    }
}
