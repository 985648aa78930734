/*
 * Function object that returns the given Activity, or null, unchanged, as a pass-through mapping.
 */
package app.ui.report.viewmodel

import com.zalvitia.mosdollet.database.models.activities.Activity

internal class ActivityIdentityFunction(private val viewModel: ReportViewModel) :
    (Activity?) -> Activity?  {
    override fun invoke(input: Activity?): Activity? {
        return input
    }
}
