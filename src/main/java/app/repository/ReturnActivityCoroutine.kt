package app.repository

import app.database.flag.BoolFlag
import kotlinx.coroutines.CoroutineScope

class ReturnActivityCoroutine(private val scope: CoroutineScope, private val repository: ActivityRepository, private val activityId: Long) {
    suspend operator fun invoke() {
        // Undoes what a successful send stamps: the sending-failed, was-sent and in-history flags
        // go back to false and the send time is cleared.
        repository.dataBase.activityDao().apply {
            updateSendingFailed(activityId, BoolFlag.FALSE.raw)
            updateWasSent(activityId, BoolFlag.FALSE.raw)
            updateInHistory(activityId, BoolFlag.FALSE.raw)
            updateSendTime(activityId, null)
        }
    }
}
