/*
 * Stateless helpers used with the filters view model's data. The filterBy methods keep an activity
 * only when its id field appears among the ids of the chosen entities. The has checks tell which
 * filters in FiltersData are set. The ByIds methods turn selected FilterValueData back into
 * entities. Each filter returns a subset of its input, so chaining them in any order gives the
 * same result.
 */
package app.activity.util

import app.adapters.FilterValueData
import app.feedback.filters.AbsFiltersViewModel
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.database.models.activities.AddressEntity
import com.zalvitia.mosdollet.database.models.activities.GroupEntity
import com.zalvitia.mosdollet.database.models.activities.OrganizationEntity
import com.zalvitia.mosdollet.database.models.activities.TerritoryCenterEntity

class ActivityFilter {

    companion object {

        fun filterByGroups(activities: List<Activity>, groups: List<GroupEntity>): List<Activity> {
            // Each !! throws NullPointerException on a null id, whether in an entity or in an
            // activity. An empty groups list removes every activity; hasGroups reports whether any
            // are selected.
            val groupsIds = groups.map { it.groupId!! }
            return activities.filter { groupsIds.contains(it.groupId!!) }
        }

        fun filterByOrganizations(
            activities: List<Activity>,
            organizations: List<OrganizationEntity>
        ): List<Activity> {
            val organizationIds = organizations.map { it.organizationId!! }
            return activities.filter { organizationIds.contains(it.organizationId!!) }
        }

        fun filterByTerritories(
            activities: List<Activity>,
            tcsos: List<TerritoryCenterEntity>
        ): List<Activity> {
            val territoryIds = tcsos.map { it.territoryId!! }
            // Activities are matched on tcsoId against each entity's territoryId.
            return activities.filter { territoryIds.contains(it.tcsoId!!) }
        }

        fun filterByAddresses(
            activities: List<Activity>,
            addresses: List<AddressEntity>
        ): List<Activity> {
            val addressesIds = addresses.map { it.addressId!! }
            return activities.filter { addressesIds.contains(it.addressId!!) }
        }

        fun filterByName(activities: List<Activity>, name: String): List<Activity> {
            // Case-sensitive substring match. An empty name keeps every activity, and an activity
            // with a null name throws.
            return activities.filter { it.name!!.contains(name) }
        }

        fun hasGroups(filtersData: AbsFiltersViewModel.FiltersData): Boolean {
            return !filtersData.groups.isNullOrEmpty()
        }

        fun hasOrganizations(filtersData: AbsFiltersViewModel.FiltersData): Boolean {
            return !filtersData.organizations.isNullOrEmpty()
        }

        fun hasTerritories(filtersData: AbsFiltersViewModel.FiltersData): Boolean {
            return !filtersData.territoryCenters.isNullOrEmpty()
        }

        fun hasAddresses(filtersData: AbsFiltersViewModel.FiltersData): Boolean {
            return !filtersData.addresses.isNullOrEmpty()
        }

        fun hasNameQuery(filtersData: AbsFiltersViewModel.FiltersData): Boolean {
            // Needs at least 3 characters: "ab" gives false, "abc" gives true.
            return !filtersData.nameInput.isNullOrEmpty() && filtersData.nameInput.count() >= 3
        }

        fun filterOrganizationsByIds(
            organizations: List<OrganizationEntity>,
            filterData: List<FilterValueData>,
        ): List<OrganizationEntity> {
            // Ids with no matching organization are ignored. Duplicate ids do not duplicate
            // output, because the organizations list is what gets filtered.
            val ids = filterData.map { it.id }
            return organizations.filter { ids.contains(it.organizationId!!) }
        }

        fun filterGroupsByIds(
            groups: List<GroupEntity>,
            filterData: List<FilterValueData>,
        ): List<GroupEntity> {
            val ids = filterData.map { it.id }
            return groups.filter { ids.contains(it.groupId!!) }
        }

        fun filterTerritoriesByIds(
            tcsos: List<TerritoryCenterEntity>,
            filterData: List<FilterValueData>,
        ): List<TerritoryCenterEntity> {
            val ids = filterData.map { it.id }
            return tcsos.filter { ids.contains(it.territoryId!!) }
        }

        fun filterAddressesByIds(
            addresses: List<AddressEntity>,
            filterData: List<FilterValueData>,
        ): List<AddressEntity> {
            val ids = filterData.map { it.id }
            return addresses.filter { ids.contains(it.addressId!!) }
        }
    }
}
