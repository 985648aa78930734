/*
 * Returns an activity by id on the IO dispatcher, then reloads the history using the last stored
 * filters.
 */
package app.ui.participants.summary

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HistoryViewModel.returnActivity(id:Long) {
    withContext(Dispatchers.IO) {
        activitiesRepository.returnActivity(id)
    }
    getItems(this@returnActivity.filters)

}
