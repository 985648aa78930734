/*
 * Observer that schedules a report send through ReportSendViewModel when a true value arrives,
 * then clears that view model's shared boolean state.
 */
package app.ui.report.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

internal class WorkObserver<T>(
    private val sendScheduler: ReportSendViewModel,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner
) : Observer<T> {
    override fun onChanged(readyToSend: T) {
        if (readyToSend != null) {
            if (readyToSend as Boolean) {
                sendScheduler.enqueueReportSend(context, lifecycleOwner)
            }
            // Posted after both true and false values; a null value skips this whole block.
            sendScheduler.reportInMemoryData.booleanState.postValue(null)
        }
    }
}
