/*
 * Observes lesson send requests from a ReportFragment and starts one network send for each
 * non-null value. Each value builds a fresh chain: networkCall with SendLessonHandler, then the
 * SendLessonResultHandler and SuccessStatusHandler map steps. A SendStatusObserver watches the
 * chain under the fragment's lifecycle and gets this observer so it can reach the fragment.
 */
package app.report.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.repository.SendLessonHandler
import app.repository.SendLessonResultHandler
import app.ui.report.viewmodel.SuccessStatusHandler
import com.zalvitia.mosdollet.network.api.networkCall
import com.zalvitia.mosdollet.network.requests.SendLessonRequestData
import com.zalvitia.mosdollet.ui.fragments.report.ReportFragment

//Отправка данных занятия и наблюдение за результатом

class SendLessonObserver<T>(val fragment: ReportFragment) : Observer<T> {

    override fun onChanged(t: T) {

        // Null values are ignored, and values of any other type fail the cast.
        val data = t as SendLessonRequestData?

        data ?: return

        val viewModel = fragment.viewModel
        val repository = viewModel.activitiesRepository
        val activityId = viewModel.activityId

        networkCall(viewModel.viewModelScope, SendLessonHandler(repository, activityId, data))
            .map(SendLessonResultHandler(repository, activityId))
            .map(SuccessStatusHandler(viewModel))
            .observe(
                fragment,
                SendStatusObserver(
                    this
                )
            )

    }

}
