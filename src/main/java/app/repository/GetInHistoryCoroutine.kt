/*
 * Loads the in-history activities for a date range from the local activity store, passing both
 * dates as epoch milliseconds.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope
import java.util.Date

class GetInHistoryCoroutine(private val scope: CoroutineScope, private val repository: ActivityRepository, private val fromDate: Date, private val toDate: Date) {

    suspend operator fun invoke() = repository.dataBase.activityDao().getInHistoryActivities(fromDate.time, toDate.time)
}
