/*
 * Checks the unsent activities from the database and reports whether at least one of them passes
 * isReadyToSend. The same answer is posted to the flag injected from Koin and also returned as the
 * work output.
 */
package com.zalvitia.mosdollet.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.activity.util.isReadyToSend
import app.common.BooleanHolder
import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.database.models.activities.Activity
import kotlinx.coroutines.coroutineScope
import org.koin.core.context.KoinContextHandler

/**
 * Checks whether any unsent activity is ready to send and publishes it, both
 * in the shared flag and as the output under "send_activity_extra".
 */
class CheckSendingWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * The holder comes from the Koin container when the worker is built, so a BooleanHolder must
     * be registered there before this worker runs.
     */
    private val sendingFlag: BooleanHolder = KoinContextHandler.get().get()
    private val database: AppDataBase = AppDataBase.getDatabase(appContext)

    override suspend fun doWork(): Result = coroutineScope {
        val activities: MutableList<Activity> = database.activityDao.getUnsentActivities()
        var status = false
        // An empty list leaves status false. The any() call would give false for an empty list
        // too, so this check only skips the scan.
        if (activities.isNotEmpty()) {
            status = activities.any { it.isReadyToSend() }
        }
        // Set before the result is built, so the shared flag and the output always carry the same
        // value.
        sendingFlag.booleanState.postValue(status)

        return@coroutineScope Result.success(
            Data.Builder().putBoolean("send_activity_extra", status).build()
        )
    }
}
