package app.repository

import app.database.flag.BoolFlag
import kotlinx.coroutines.CoroutineScope

class ReturnActivityCoroutine(private val scope: CoroutineScope, private val repository: ActivityRepository, private val activityId: Long) {
    suspend operator fun invoke() {
        // Undoes what a successful send stamps: the section, flag and status flags go back to
        // false and the parent id is cleared.
        repository.dataBase.activityDao().apply {
            updateSection(activityId, BoolFlag.FALSE.raw)
            updateFlag(activityId, BoolFlag.FALSE.raw)
            updateStatus(activityId, BoolFlag.FALSE.raw)
            updateParentId(activityId, null)
        }
    }
}
