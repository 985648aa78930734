/*
 * Selects the addresses whose ids match the given filter values, out of all fetched addresses.
 * While groupsFilled is false it only sets them, passing true. Otherwise it passes false, clears
 * organizations, groups, territories and the name filter, resets groupsFilled, then recomputes
 * counts.
 */
package app.feedback.filters

import app.adapters.FilterValueData
import app.activity.util.ActivityFilter

suspend fun AbsFiltersViewModel.applyAddressesFromFilter(addresses: List<FilterValueData>) =
    if (!groupsFilled) {
        setSelectedAddresses(
            ArrayList(
                ActivityFilter.filterAddressesByIds(
                    loadFiltersUseCase.addressRepository.fetchAddresses(),
                    addresses
                )
            ), true
        )

    } else {
        setSelectedAddresses(
            ArrayList(
                ActivityFilter.filterAddressesByIds(
                    loadFiltersUseCase.addressRepository.fetchAddresses(),
                    addresses
                )
            ), false
        )

        setSelectedOrganizations(emptyList(), false)
        setSelectedGroups(emptyList(), false)
        setSelectedTerritories(emptyList(), false)
        setNameFilter(null, false, needUpdate = false)

        groupsFilled = false

        // Called once after all clears, since each setter above passes false.
        updateCounts()

    }
