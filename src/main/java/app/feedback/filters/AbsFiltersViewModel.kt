/*
 * Holds two filter sets and moves them through a fixed cycle. restoreSavedFilters copies the
 * applied set into the edited one. The setters change the edited set and, when asked to notify,
 * call updateCounts, which publishes selection sizes and the active flag and reruns the search.
 * saveFilters copies the edited set back, and getSavedFiltersData hands a list the applied set and
 * clears the editing flag, so the next restoreSavedFilters starts again from it. Every search goes
 * through refreshFilters, which blocks its caller until search() returns.
 */
package app.feedback.filters

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.activity.util.ActivityFilter
import app.adapters.FilterValueData
import app.common.DateUtils
import app.repository.UserRepository
import app.usecases.FindActivitiesUseCase
import app.usecases.RepositoryBundle
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.database.models.activities.AddressEntity
import com.zalvitia.mosdollet.database.models.activities.GroupEntity
import com.zalvitia.mosdollet.database.models.activities.OrganizationEntity
import com.zalvitia.mosdollet.database.models.activities.TerritoryCenterEntity
import java.util.Date

/**
 * Filters of a lesson list: the ones being edited (selected*, name, dates) and the ones applied to
 * the list (saved*), with what is still available for the current selection.
 */
abstract class AbsFiltersViewModel(
    val userRepository: UserRepository,
    val findActivitiesUseCase: FindActivitiesUseCase,
    val loadFiltersUseCase: RepositoryBundle
) : ViewModel() {

    /**
     * One filter set as a value. A null field leaves that kind out, as buildFiltersData does for a
     * kind the caller excludes, while an empty list keeps the kind with nothing chosen. The lists
     * are the view model's own objects, not copies.
     */
    class FiltersData(
        val fromDate: Date?,
        val toDate: Date?,
        val nameInput: String?,
        val organizations: List<OrganizationEntity>?,
        val groups: List<GroupEntity>?,
        val territoryCenters: List<TerritoryCenterEntity>?,
        val addresses: List<AddressEntity>?
    ) {
        fun hasNameQuery() = ActivityFilter.hasNameQuery(this)
        fun hasOrganizations() = ActivityFilter.hasOrganizations(this)
        fun hasGroups() = ActivityFilter.hasGroups(this)
        fun hasTerritories() = ActivityFilter.hasTerritories(this)
        fun hasAddresses() = ActivityFilter.hasAddresses(this)
    }

    // Read by the filter screens' bindings: visibility of the organization and territory buttons.
    @JvmField val organizationsVisibility = ObservableField(View.VISIBLE)
    @JvmField val territoriesVisibility = ObservableField(View.VISIBLE)

    /**
     * Turning this off sets the button GONE and makes hasActiveFilters and countActiveFilters skip
     * organizations; the chosen organizations stay stored and still go into every FiltersData.
     */
    var organizationsEnabled = true
        set(value) {
            field = value
            organizationsVisibility.set(if (value) View.VISIBLE else View.GONE)
        }
    var territoriesEnabled = true
        set(value) {
            field = value
            territoriesVisibility.set(if (value) View.VISIBLE else View.GONE)
        }
    var addressesEnabled = true

    /**
     * The edited set. The setters below swap in the list they are given rather than changing the
     * held one.
     */
    var selectedOrganizations: List<OrganizationEntity> = ArrayList()
    var selectedGroups: List<GroupEntity> = ArrayList()
    var selectedAddresses: List<AddressEntity> = ArrayList()
    var selectedTerritories: List<TerritoryCenterEntity> = ArrayList()
    /**
     * The applied set, written by saveFilters and copied back into the edited set by
     * restoreSavedFilters.
     */
    var savedOrganizations: List<OrganizationEntity> = ArrayList()
    var savedGroups: List<GroupEntity> = ArrayList()
    var savedAddresses: List<AddressEntity> = ArrayList()
    var savedTerritories: List<TerritoryCenterEntity> = ArrayList()
    var availableOrganizations: List<OrganizationEntity> = ArrayList()
    var availableGroups: List<GroupEntity> = ArrayList()
    var availableAddresses: List<AddressEntity> = ArrayList()
    var availableTerritories: List<TerritoryCenterEntity> = ArrayList()

    /**
     * In both active-filter counts a name counts only from three characters: null or "ab" adds
     * nothing, "abc" adds one.
     */
    var nameInput: String? = null
    var savedName: String? = null
    var resultCount = 0
    // True once a group was chosen from the list: the next choice of another kind starts over.
    var groupsFilled = false
    var values: List<FilterValueData> = ArrayList()

    val fromDateLive = MutableLiveData<Date>()
    val toDateLive = MutableLiveData<Date>()
    val hasNameLive = MutableLiveData<Boolean>()
    val nameLive = MutableLiveData<String?>()
    val appliedFiltersLive = MutableLiveData<Boolean>()
    val resultCountLive = MutableLiveData<Int>()
    val activeFiltersLive = MutableLiveData<Boolean>()
    val organizationsCountLive = MutableLiveData<Int>()
    val groupsCountLive = MutableLiveData<Int>()
    val addressesCountLive = MutableLiveData<Int>()
    val territoriesCountLive = MutableLiveData<Int>()

    val fromDateLiveData: LiveData<Date> = fromDateLive
    val toDateLiveData: LiveData<Date> = toDateLive
    val hasNameLiveData: LiveData<Boolean> = hasNameLive
    val nameLiveData: LiveData<String?> = nameLive
    val appliedFiltersLiveData: LiveData<Boolean> = appliedFiltersLive
    val resultCountLiveData: LiveData<Int> = resultCountLive
    val activeFiltersLiveData: LiveData<Boolean> = activeFiltersLive
    val organizationsCountLiveData: LiveData<Int> = organizationsCountLive
    val groupsCountLiveData: LiveData<Int> = groupsCountLive
    val addressesCountLiveData: LiveData<Int> = addressesCountLive
    val territoriesCountLiveData: LiveData<Int> = territoriesCountLive

    // Unset dates mean today, as FindActivitiesUseCase reads them.
    private var fromDate: Date? = null
    private var toDate: Date? = null
    /**
     * The applied bounds. saveFilters copies only non-null edited dates, so an edited bound left
     * null keeps the old applied value.
     */
    private var savedFromDate: Date? = null
    private var savedToDate: Date? = null

    abstract suspend fun findActivities(): List<Activity>
    open fun getSavedFromDate(): Date? = savedFromDate
    open fun setSavedFromDate(date: Date) { savedFromDate = date }
    open fun getSavedToDate(): Date? = savedToDate
    open fun setSavedToDate(date: Date) { savedToDate = date }
    open fun getFromDate(): Date? = fromDate
    /**
     * The setters take a non-null Date, so through them a bound can be moved but never set back to
     * null.
     */
    open fun setFromDate(value: Date) { fromDate = value }
    open fun getToDate(): Date? = toDate
    open fun setToDate(value: Date) { toDate = value }

    /**
     * Date() is taken anew on each call, so the answer can change with the clock while nothing
     * saved changes. One saved group alone already makes it true.
     */
    open fun hasSavedFilters(): Boolean =
        countActiveFilters() > 0 || !DateUtils.isSameDay(savedFromDate, Date()) || !DateUtils.isSameDay(savedToDate, Date())

    /**
     * Same tally as countActiveFilters but on the edited set, and each bound that
     * DateUtils.isSameDay does not place on the current day adds one. With organizationsEnabled
     * false, two organizations chosen, no name and both bounds today, the count is 0, so false.
     */
    open fun hasActiveFilters(): Boolean {
        var count = 0
        if (!DateUtils.isSameDay(fromDate, Date())) count++
        if (!DateUtils.isSameDay(toDate, Date())) count++
        if ((nameInput?.length ?: 0) >= 3) count++
        if (organizationsEnabled) count += selectedOrganizations.size
        count += selectedGroups.size
        count += selectedAddresses.size
        if (territoriesEnabled) count += selectedTerritories.size
        return count > 0
    }

    // search() sets the available lists from the lessons found.
    open fun resetAvailableFilters() = refreshFilters()

    /**
     * Falls back to the current moment, not a dayBounds value as ensureDefaultDates uses, and
     * stores nothing.
     */
    fun getToDateOrDefault(): Date = getToDate() ?: Date()

    fun getFromDateOrDefault(): Date = getFromDate() ?: Date()

    fun getCurrentFilters() = FiltersData(
        getFromDate(), getToDate(), nameInput,
        selectedOrganizations, selectedGroups, selectedTerritories, selectedAddresses
    )

    /** The applied filters, as a list reads them: an edit left unsaved is dropped. */
    fun getSavedFiltersData() = FiltersData(
        getSavedFromDate(), getSavedToDate(), savedName,
        savedOrganizations, savedGroups, savedTerritories, savedAddresses
    ).also { editing = false }

    // Set from the filters screen's first view until a list reads the filters, so a value list's choice survives its return.
    private var editing = false

    /**
     * The current filters less the ones flagged: each list helper leaves out its own or its pair.
     */
    fun buildFiltersData(
        hasTerritory: Boolean,
        hasOrganization: Boolean,
        hasAddress: Boolean,
        hasName: Boolean,
        hasGroup: Boolean
    ) = FiltersData(
        getFromDate(), getToDate(),
        nameInput.takeIf { hasName },
        selectedOrganizations.takeIf { hasOrganization },
        selectedGroups.takeIf { hasGroup },
        selectedTerritories.takeIf { hasTerritory },
        selectedAddresses.takeIf { hasAddress }
    )

    /**
     * Takes "without" flags in its own order and passes their negations to buildFiltersData by
     * meaning, not position. buildFilters(true, false, false, false, false) leaves groups out:
     * hasGroup is false, so groups is null, while name, organizations, territories and addresses
     * are kept.
     */
    fun buildFilters(
        withoutGroups: Boolean,
        withoutAddresses: Boolean,
        withoutTerritories: Boolean,
        withoutOrganizations: Boolean,
        withoutName: Boolean
    ) = buildFiltersData(!withoutTerritories, !withoutOrganizations, !withoutAddresses, !withoutName, !withoutGroups)

    /**
     * Collect the distinct filter values found in a lesson list: lessons lacking the value are
     * skipped, and the first entity for each id wins, in lesson order. Two lessons in organization
     * 7 and one with none yield a single organization.
     */
    fun fetchOrganizations(activities: List<Activity>) = activities.mapNotNull { it.organization }.distinctBy { it.organizationId }
    fun fetchGroups(activities: List<Activity>) = activities.mapNotNull { it.group }.distinctBy { it.groupId }
    fun fetchAddresses(activities: List<Activity>) = activities.mapNotNull { it.address }.distinctBy { it.addressId }
    fun fetchTerritories(activities: List<Activity>) = activities.mapNotNull { it.territoryCenter }.distinctBy { it.territoryId }

    /**
     * The JvmName gives these functions their own JVM names; as setAvailable* they would clash
     * with the setters generated for the public available* vars. In Kotlin they are still called
     * setAvailable*.
     */
    @JvmName("putAvailableOrganizations") fun setAvailableOrganizations(list: List<OrganizationEntity>) { availableOrganizations = list }
    @JvmName("putAvailableGroups") fun setAvailableGroups(list: List<GroupEntity>) { availableGroups = list }
    @JvmName("putAvailableAddresses") fun setAvailableAddresses(list: List<AddressEntity>) { availableAddresses = list }
    /**
     * A null list becomes an empty one, so the property keeps its non-null type.
     */
    @JvmName("putAvailableTerritories") fun setAvailableTerritories(list: List<TerritoryCenterEntity>?) { availableTerritories = list ?: ArrayList() }

    /**
     * With notifyOnSameValueAsBefore false, a list equal to the current one (== compares elements
     * in order) returns at once, leaving even groupsFilled as it was. Otherwise the list is
     * stored, a user pick clears groupsFilled, and updateCounts runs unless notify is off or
     * onlyToView is on.
     */
    fun setSelectedOrganizations(
        list: List<OrganizationEntity>, byUser: Boolean = false, onlyToView: Boolean = false,
        notify: Boolean = true, notifyOnSameValueAsBefore: Boolean = true
    ) {
        if (!notifyOnSameValueAsBefore && list == selectedOrganizations) return
        selectedOrganizations = list
        if (byUser) groupsFilled = false
        if (notify && !onlyToView) updateCounts()
    }

    /**
     * Unlike the other kinds, a user pick sets groupsFilled to whether any group is chosen:
     * picking two groups makes it true, clearing them makes it false. The recount needs both
     * notify and setAvailableFilters.
     */
    fun setSelectedGroups(
        list: List<GroupEntity>, byUser: Boolean = false, notify: Boolean = true,
        setAvailableFilters: Boolean = true, notifyOnSameValueAsBefore: Boolean = true
    ) {
        if (!notifyOnSameValueAsBefore && list == selectedGroups) return
        selectedGroups = list
        if (byUser) groupsFilled = list.isNotEmpty()
        if (notify && setAvailableFilters) updateCounts()
    }

    fun setSelectedAddresses(
        list: List<AddressEntity>, byUser: Boolean = false, onlyToView: Boolean = false,
        notify: Boolean = true, notifyOnSameValueAsBefore: Boolean = true
    ) {
        if (!notifyOnSameValueAsBefore && list == selectedAddresses) return
        selectedAddresses = list
        if (byUser) groupsFilled = false
        if (notify && !onlyToView) updateCounts()
    }

    fun setSelectedTerritories(
        list: List<TerritoryCenterEntity>, byUser: Boolean = false, onlyToView: Boolean = false,
        notify: Boolean = true, notifyOnSameValueAsBefore: Boolean = true
    ) {
        if (!notifyOnSameValueAsBefore && list == selectedTerritories) return
        selectedTerritories = list
        if (byUser) groupsFilled = false
        if (notify && !onlyToView) updateCounts()
    }

    fun setDate(list: List<GroupEntity>, byUser: Boolean) = setSelectedGroups(list, byUser)

    /**
     * Only the search reruns here, not updateCounters or the active flag, and only when
     * setAvailableFilters and needUpdate are both true. setNameFilter("ab", true) still searches,
     * though two characters never count as a filter.
     */
    fun setNameFilter(name: String?, setAvailableFilters: Boolean, notifyOnSameValueAsBefore: Boolean = true, needUpdate: Boolean = true) {
        if (!notifyOnSameValueAsBefore && name == nameInput) return
        nameInput = name
        if (setAvailableFilters && needUpdate) refreshFilters()
    }

    /** Makes the edited filters the applied ones. */
    fun saveFilters() {
        getFromDate()?.let { setSavedFromDate(it) }
        getToDate()?.let { setSavedToDate(it) }
        // From here the saved and selected properties point at the same list objects until a
        // setter replaces one.
        savedName = nameInput
        savedOrganizations = selectedOrganizations
        savedGroups = selectedGroups
        savedAddresses = selectedAddresses
        savedTerritories = selectedTerritories
    }

    /** Starts editing from the applied filters; a return from a value list keeps the edits. */
    fun restoreSavedFilters() {
        // return updateCounts() yields Unit, so a repeat call only recounts and keeps the edited
        // set.
        if (editing) return updateCounts()
        editing = true
        // Only non-null applied bounds are copied and published; a null one leaves the edited
        // bound and its LiveData as they were.
        getSavedFromDate()?.let { setFromDate(it); fromDateLive.value = it }
        getSavedToDate()?.let { setToDate(it); toDateLive.value = it }
        nameInput = savedName
        selectedOrganizations = savedOrganizations
        selectedGroups = savedGroups
        selectedAddresses = savedAddresses
        selectedTerritories = savedTerritories
        updateCounts()
    }

    /** After a pick: an unset bound is today, a start after the end moves the end; the search reruns. */
    fun ensureDefaultDates() {
        // Unset bounds are filled from DateUtils.dayBounds on the current date and stored, but
        // fromDateLive and toDateLive are not updated for them.
        val from = getFromDate() ?: DateUtils.dayBounds(Date(), true, false).also { setFromDate(it) }
        val to = getToDate() ?: DateUtils.dayBounds(Date(), false, true).also { setToDate(it) }
        // Compared as instants: if from is three days after to, to moves to dayBounds of from with
        // the same arguments as the default end, and only toDateLive is published.
        if (from.after(to)) setToDate(DateUtils.dayBounds(from, false, true).also { toDateLive.value = it })
        refreshFilters()
    }

    /**
     * Counts the applied set only and, unlike hasActiveFilters, leaves the dates out. Saved name
     * "yoga", two saved groups and three saved organizations with organizationsEnabled false give
     * 1 + 2 = 3.
     */
    fun countActiveFilters(): Int {
        var count = 0
        if (!savedName.isNullOrEmpty() && savedName!!.length >= 3) count++
        if (organizationsEnabled) count += savedOrganizations.size
        count += savedGroups.size
        count += savedAddresses.size
        if (territoriesEnabled) count += savedTerritories.size
        return count
    }

    fun updateActiveFilters() {
        // Reflects the edited set, dates included, not the applied one.
        activeFiltersLive.value = hasActiveFilters()
    }

    fun updateCounters() {
        organizationsCountLive.value = selectedOrganizations.size
        groupsCountLive.value = selectedGroups.size
        addressesCountLive.value = selectedAddresses.size
        territoriesCountLive.value = selectedTerritories.size
    }

    /** Recounts the chosen values and the lessons they find. */
    fun updateCounts() {
        updateCounters()
        updateActiveFilters()
        refreshFilters()
    }

    fun notifyChanged() = updateCounts()

    fun updateGroupsCount() = updateCounts()

    /** Runs the search with the current filters: result count and what stays available. */
    fun refreshFilters() {
        // runBlocking holds the calling thread until search() returns, so every notifying setter,
        // on whatever thread it is called, waits for the full search.
        kotlinx.coroutines.runBlocking { search() }
    }
}
