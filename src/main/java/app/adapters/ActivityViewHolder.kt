/*
 * Fills one activity row: name, start date and time, address, group and organisation, plus a
 * status strip. While an activity counts as recently finished, the strip shows a sending icon,
 * text and background. Otherwise it shows a clock icon with the computed duration. The click
 * listener is installed once and reads whichever activity is bound when the tap happens.
 */
package app.adapters

import android.view.ViewGroup
import com.zalvitia.mosdollet.R
import app.activity.util.ActivityStatus
import app.common.DateUtils
import app.ui.binding.LayoutActivityViewHolderBinding
import com.zalvitia.mosdollet.database.models.activities.Activity

class ActivityViewHolder(parent: ViewGroup) :
    BaseViewHolder<ActivityItemData, LayoutActivityViewHolderBinding>(R.layout.layout_activity_view_holder, parent) {

    var onActivityClick: ((activity: Activity) -> Unit)? = null

    /**
     * The listener is set once per holder, not per bind. It reads itemData at click time, so it
     * relies on bindItem having run and always reports the currently bound activity.
     */
    init {
        binding.root.setOnClickListener {
            onActivityClick?.invoke(itemData.activity)
        }
    }

    override fun bindView() {
        val activity = itemData.activity
        binding.nameTextView.text = activity.name
        // The start date and start time are substituted, in that order, into the
        // activity_start_time format string.
        binding.startTimeTextView.text = itemContext.getString(
            R.string.activity_start_time,
            activity.startDate,
            activity.startTime
        )

        // A missing address, group or organisation gives null text, so the view shows nothing
        // instead of a stale value from a recycled row.
        binding.addressTextView.text = activity.address?.addressName
        binding.groupTextView.text = activity.group?.groupName
        binding.organisationTextView.text = activity.organization?.organizationName

        // The result of ActivityStatus.isBlank is assigned straight to visibility, so it must be a
        // View visibility constant computed from the name.
        binding.groupTextView.visibility = ActivityStatus.isBlank(activity.group?.groupName)
        binding.organisationTextView.visibility = ActivityStatus.isBlank(activity.organization?.organizationName)

        // Both branches set the icon, the text and the background. Holders are reused across rows,
        // so leaving out any of them would carry the previous activity's styling over.
        if (ActivityStatus.isRecentlyFinished(activity)) {
            binding.durationTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sending, 0, 0, 0)
            binding.durationTextView.setText(R.string.report_sending)
            binding.backgroundLayout.setBackgroundResource(R.drawable.activity_view_holder_sending_background)
        } else {
            binding.durationTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time, 0, 0, 0)
            // The duration comes from the start and finish date/time pairs, passed in that order.
            binding.durationTextView.text = DateUtils.durationBetween(
                activity.startDate,
                activity.startTime,
                activity.finishDate,
                activity.finishTime
            )
            binding.backgroundLayout.setBackgroundResource(R.drawable.activity_view_holder_background)
        }
    }

}
