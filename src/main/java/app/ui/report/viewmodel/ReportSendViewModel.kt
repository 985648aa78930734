package app.ui.report.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.activities.base.BaseViewModel
import app.activity.util.ActivityStatus
import app.common.BooleanHolder
import app.repository.ActivityRepository
import com.zalvitia.mosdollet.workers.CheckSendingWorker
import com.zalvitia.mosdollet.workers.SendReportWorker
import java.util.concurrent.TimeUnit

class ReportSendViewModel(
    private val activitiesRepository: ActivityRepository,
    val reportInMemoryData: BooleanHolder,
) : BaseViewModel() {

    /**
     * One builder is shared across calls; each call overwrites the input data and delay before
     * building a new request.
     */
    private val sendWorkBuilder = OneTimeWorkRequest.Builder(SendReportWorker::class.java)
    /**
     * Runs every 15 minutes, WorkManager's minimum period, inside a 10-minute flex window at the
     * end of each period.
     */
    val checkWorkRequest: PeriodicWorkRequest = PeriodicWorkRequest.Builder(
        CheckSendingWorker::class.java,
        15,
        TimeUnit.MINUTES,
        10,
        TimeUnit.MINUTES
    ).addTag(CHECK_WORK_REQUEST_TAG).build()
    private var sendWorkRequest: OneTimeWorkRequest? = null

    val sendInProgress = MutableLiveData<Boolean>()

    fun enqueueReportSend(applicationContext: Context, lifecycleOwner: LifecycleOwner) {
        // send a report for the first unsent activity whose status allows it, otherwise cancel pending sends
        val incompleteActivities = activitiesRepository.dataBase.activitiesDao().getUnsentActivities()
        // The earliest to finish of those finished 90 minutes to a day ago; none gives -1.
        val acId: Long = incompleteActivities.firstOrNull { ActivityStatus.isCompleted(it) }?.id ?: -1L

        if (acId != -1L) {

            val data = Data.Builder().putLong("activity_id_extra", acId).build()
            sendWorkBuilder.setInputData(data)
            sendWorkBuilder.addTag("send_work_request_tag")
            // Each send starts at least 15 seconds after it is enqueued.
            sendWorkBuilder.setInitialDelay(15, TimeUnit.SECONDS)
            sendWorkRequest = sendWorkBuilder.build()


            val workManager: WorkManager = WorkManager.getInstance(applicationContext)

            // On success this method runs again, so sends repeat while the first activity stays
            // completed; every call adds another observer.
            workManager.getWorkInfoByIdLiveData(sendWorkRequest!!.id) //get the status of our work
                .observe(lifecycleOwner) { workInfo -> // when the send work succeeds, schedule the next one
                    if (workInfo?.state == WorkInfo.State.SUCCEEDED) {
                        sendInProgress.value = true

                        enqueueReportSend(applicationContext, lifecycleOwner)
                    }
                }

            // REPLACE cancels any pending send under the same unique name before enqueueing this
            // one.
            workManager.enqueueUniqueWork(WORK_TAG, ExistingWorkPolicy.REPLACE, sendWorkRequest!!)


        } else {
            // WORK_TAG equals the tag added to send requests, so this cancels their queued and
            // running sends.
            WorkManager.getInstance(applicationContext).cancelAllWorkByTag(WORK_TAG)
        }
    }

    companion object {
        private const val WORK_TAG = "send_work_request_tag"
        private const val CHECK_WORK_REQUEST_TAG = "check_work_request_tag"
    }

}
