/*
 * Holds the history screen's date range and entity filters, with a saved copy and an active copy
 * of each date. hasSavedFilters and hasActiveFilters compare those copies with a start 31 days
 * back and with getToDateOrDefault, and add the sizes of the saved or selected lists. The
 * per-entity option lists come from history queries made with buildFilters, and each call blocks
 * the calling thread through runBlocking. resetFilters puts the defaults back, clears every list,
 * reloads the repository options and then pulses appliedFiltersLive.
 */
package app.feedback.filters

import app.common.DateUtils
import app.repository.UserRepository
import app.usecases.FindActivitiesUseCase
import app.usecases.RepositoryBundle
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.database.models.activities.AddressEntity
import com.zalvitia.mosdollet.database.models.activities.GroupEntity
import com.zalvitia.mosdollet.database.models.activities.OrganizationEntity
import com.zalvitia.mosdollet.database.models.activities.TerritoryCenterEntity
import kotlinx.coroutines.runBlocking
import java.util.Calendar
import java.util.Date

class HistoryFiltersViewModel(
    userRepository: UserRepository,
    findActivitiesUseCase: FindActivitiesUseCase,
    loadFiltersUseCase: RepositoryBundle
): AbsFiltersViewModel(userRepository, findActivitiesUseCase, loadFiltersUseCase) {

    /**
     * The start keeps the current time of day because monthAgoDate only moves the date back.
     */
    var startDate: Date = monthAgoDate()
    var defaultStartDate: Date = monthAgoDate()

    /**
     * The end is 23:59:59 today, but the milliseconds stay as they were when the Calendar was
     * created.
     */
    var endDate: Date = endOfDayNow()
    var defaultEndDate: Date = endOfDayNow()

    override fun getSavedToDate(): Date {
        return defaultEndDate
    }

    override fun getSavedFromDate(): Date {
        return defaultStartDate
    }

    override fun getToDate(): Date {
        return endDate
    }

    override fun getFromDate(): Date {
        return startDate
    }

    /**
     * Counts every saved value that differs from its default and returns true if any does.
     */
    override fun hasSavedFilters(): Boolean {
        var count = 0

        // The dates are compared by calendar day, so a saved start at a different hour of the same
        // day still counts as the default.
        if(!DateUtils.isSameDay(defaultStartDate, monthAgoDate())) count++
        if(!DateUtils.isSameDay(defaultEndDate, getToDateOrDefault())) count++
        savedName.let { name -> if(name.isNullOrEmpty() || name.length < 3) {} else count++; }

        // Organizations and territories are counted only while their enabled flags are true.
        if(organizationsEnabled) count += savedOrganizations.size
        count += savedGroups.size
        count += savedAddresses.size
        if(territoriesEnabled) count += savedTerritories.size

        return count > 0
    }

    /**
     * Uses the same counting as hasSavedFilters, but reads the active dates and the selected
     * lists.
     */
    override fun hasActiveFilters(): Boolean {
        var count = 0

        if(!DateUtils.isSameDay(startDate, monthAgoDate())) count++
        if(!DateUtils.isSameDay(endDate, getToDateOrDefault())) count++
        savedName.let { name -> if(name.isNullOrEmpty() || name.length < 3) {} else count++; }

        if(organizationsEnabled) count += selectedOrganizations.size
        count += selectedGroups.size
        count += selectedAddresses.size
        if(territoriesEnabled) count += selectedTerritories.size

        return count > 0
    }

    /**
     * Blocks until all four getAll calls and refreshFilters have finished, and the available lists
     * are set before refreshFilters runs.
     */
    override fun resetAvailableFilters() {
        runBlocking {
            setAvailableOrganizations(loadFiltersUseCase.organizationsRepository.getAll())
            setAvailableGroups(loadFiltersUseCase.groupsRepository.getAll())
            setAvailableAddresses(loadFiltersUseCase.addressRepository.getAll())
            setAvailableTerritories(loadFiltersUseCase.territoryCentersRepository.getAll())

            refreshFilters()
        }
    }

    override suspend fun findActivities(): List<Activity> {
        return findActivitiesUseCase.findActivitiesInHistory(getCurrentFilters())
    }

    override fun setSavedToDate(date: Date) {
        defaultEndDate = date
    }

    override fun setSavedFromDate(date: Date) {
        defaultStartDate = date
    }

    override fun setToDate(value: Date) {
        endDate = value
        toDateLive.value = value
    }

    override fun setFromDate(value: Date) {
        startDate = value
        fromDateLive.value = value
    }

    /**
     * Both the saved and the active copy of each date are rebuilt, and the LiveData is updated so
     * observers see the defaults.
     */
    fun resetFilters() {
        defaultStartDate = monthAgoDate()
        startDate = monthAgoDate()
        fromDateLive.value = startDate

        defaultEndDate = endOfDayNow()
        endDate = endOfDayNow()
        toDateLive.value = endDate

        savedOrganizations = ArrayList()
        savedGroups = ArrayList()
        savedAddresses = ArrayList()
        savedTerritories = ArrayList()

        selectedOrganizations = ArrayList()

        // Passing notifyOnSameValueAsBefore = false is meant to suppress notifications for empty
        // selections that were already empty.
        setSelectedOrganizations(emptyList(), notifyOnSameValueAsBefore = false)
        setSelectedGroups(emptyList(), setAvailableFilters = false, notifyOnSameValueAsBefore = false)
        setSelectedAddresses(emptyList(), notifyOnSameValueAsBefore = false)
        setSelectedTerritories(emptyList(), notifyOnSameValueAsBefore = false)

        savedName = null
        setNameFilter(null, setAvailableFilters = false, notifyOnSameValueAsBefore = false)
        hasNameLive.value = false
        nameLive.value = null

        // The repository options are reloaded after every selection has been cleared.
        resetAvailableFilters()
        // Setting true and then false sends observers a single applied pulse and leaves the flag
        // false.
        appliedFiltersLive.value = true
        appliedFiltersLive.value = false
    }

    /**
     * When exactly one group is selected, every current filter goes into the query. Otherwise only
     * the group filter stays, so with two groups selected the addresses come from all activities
     * in those groups.
     */
    fun getAllAvailableAddressFilters(): List<AddressEntity> {
        return runBlocking {
            val filters = buildFilters(
                withoutGroups = false,
                withoutAddresses = selectedGroups.size != 1,
                withoutTerritories = selectedGroups.size != 1,
                withoutOrganizations = selectedGroups.size != 1,
                withoutName = selectedGroups.size != 1
            )

            val activities = findActivitiesUseCase.findActivitiesInHistory(filters)
            fetchAddresses(activities)
        }
    }

    /**
     * Unlike the other option getters, the group filter is dropped unless exactly one group is
     * selected, and the address filter is always kept.
     */
    fun getAllAvailableGroupsFilters(): List<GroupEntity> {
        return runBlocking {
            val filters = buildFilters(
                withoutGroups = selectedGroups.size != 1,
                withoutAddresses = false,
                withoutTerritories = selectedGroups.size != 1,
                withoutOrganizations = selectedGroups.size != 1,
                withoutName = selectedGroups.size != 1
            )

            val activities = findActivitiesUseCase.findActivitiesInHistory(filters)
            fetchGroups(activities)
        }
    }

    /**
     * Keeps the territory filter in every case and drops the other filters unless exactly one
     * group is selected.
     */
    fun getAllAvailableOrganizations(): List<OrganizationEntity> {
        return runBlocking {
            val filters = buildFilters(
                withoutGroups = selectedGroups.size != 1,
                withoutAddresses = selectedGroups.size != 1,
                withoutTerritories = false,
                withoutOrganizations = selectedGroups.size != 1,
                withoutName = selectedGroups.size != 1
            )

            val activities = findActivitiesUseCase.findActivitiesInHistory(filters)
            fetchOrganizations(activities)
        }
    }

    /**
     * Keeps the organization filter in every case and drops the other filters unless exactly one
     * group is selected.
     */
    fun getAllAvailableTerritoryCenters(): List<TerritoryCenterEntity> {
        return runBlocking {
            val filters = buildFilters(
                withoutGroups = selectedGroups.size != 1,
                withoutAddresses = selectedGroups.size != 1,
                withoutTerritories = selectedGroups.size != 1,
                withoutOrganizations = false,
                withoutName = selectedGroups.size != 1
            )

            val activities = findActivitiesUseCase.findActivitiesInHistory(filters)
            fetchTerritories(activities)
        }
    }


    /**
     * Gives the same result as endOfDayNow, because Calendar.getInstance already starts at the
     * current time.
     */
    fun endOfToday(): Date {
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, 23)
        c.set(Calendar.MINUTE, 59)
        c.set(Calendar.SECOND, 59)
        return c.time
    }

    fun endOfDayNow(): Date {
        val date = Date()
        val c = Calendar.getInstance()
        c.time = date;
        c.set(Calendar.HOUR_OF_DAY, 23)
        c.set(Calendar.MINUTE, 59)
        c.set(Calendar.SECOND, 59)
        return c.time
    }

    /**
     * Goes back exactly 31 days rather than one calendar month, so 31 March becomes 28 February in
     * a non-leap year.
     */
    fun monthAgoDate(): Date {
        val today = Calendar.getInstance()
        today.add(Calendar.DATE, -31)
        return today.time
    }

}
