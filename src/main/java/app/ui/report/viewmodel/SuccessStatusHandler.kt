/*
 * Passes each resource through unchanged, flagging the ReportViewModel as loaded when one arrives
 * with SUCCESS status.
 */
package app.ui.report.viewmodel

import com.zalvitia.mosdollet.network.api.Resource
import com.zalvitia.mosdollet.network.api.Status

internal class SuccessStatusHandler(private val viewModel: ReportViewModel) :
    (Resource<*>?) -> Resource<*>? {
    override fun invoke(input: Resource<*>?): Resource<*>? {
        // Null input or any other status leaves the flag untouched.
        if (input?.status === Status.SUCCESS) {
            viewModel.dataLoaded = true
        }
        return input
    }
}
