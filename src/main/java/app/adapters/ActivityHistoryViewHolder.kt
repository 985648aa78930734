/*
 * Renders one activity in the history list: bindView copies name, start time, address, participant
 * count, group, organisation and send time from itemData.activity into the row's views, and
 * decides whether the return button shows. The click listeners are attached once in init but read
 * itemData when tapped, so after the holder is recycled they report whichever activity was bound
 * last. Both callbacks are set from outside and stay null until then, in which case taps do
 * nothing.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.activity.util.ActivityStatus
import app.common.DateUtils
import app.ui.binding.LayoutHistoryViewHolderBinding
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.activities.Activity
import java.util.Calendar
import java.util.Date

class ActivityHistoryViewHolder(parent: ViewGroup) : BaseViewHolder<HistoryItemData, LayoutHistoryViewHolderBinding>(R.layout.layout_history_view_holder, parent) {

    var onActivityClick: ((Activity) -> Unit)? = null
    var onActivityIdClick: ((Long) -> Unit)? = null

    init {
        binding.apply {
            root.setOnClickListener {
                onActivityClick?.invoke(itemData.activity)
            }
            returnButton.setOnClickListener {
                // The id is unwrapped with !!, so the return button needs an activity with a
                // non-null id; a null id throws NullPointerException.
                onActivityIdClick?.invoke(itemData.activity.id!!)
            }
        }
    }

    override fun bindView() {
        binding.apply {
            nameTextView.text = itemData.activity.name
            startTimeTextView.text = itemContext.getString(R.string.activity_start_time,
                itemData.activity.startDate, itemData.activity.startTime)
            addressTextView.text = itemData.activity.address?.addressName
            participantCountTextView.text = itemContext.getString(
                R.string.history_participant_count, itemData.activity.participantsCount)
            groupTextView.text = itemData.activity.group?.groupName
            organisationTextView.text = itemData.activity.organization?.organizationName
            groupTextView.visibility =
                if (itemData.activity.group?.groupName.isNullOrEmpty()) View.GONE else View.VISIBLE
            organisationTextView.visibility =
                if (itemData.activity.organization?.organizationName.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Only an explicit false shows the not-sent text; a null wasSent takes the else branch
            // and formats sendTime.
            if (itemData.activity.wasSent == false){
                binding.sendTimeTextView.setText(R.string.history_not_send)
                // Both branches set the colour, so a recycled row never keeps the red of a
                // previous item.
                binding.sendTimeTextView.setTextColor(ContextCompat.getColor(itemContext, R.color.red))
            }else{
                binding.sendTimeTextView.text = itemContext.getString(R.string.activity_start_time,
                    DateUtils.formatMillisAsDate(itemData.activity.sendTime),
                    DateUtils.formatTimeOfDay(itemData.activity.sendTime))
                binding.sendTimeTextView.setTextColor(ContextCompat.getColor(itemContext, R.color.text_color_primary))
            }

            participantCountTextView.compoundDrawablesRelative.forEach {
                it?.setTint(ContextCompat.getColor(itemContext, R.color.colorPrimary))
            }

            // The return button is shown only for activities finishing today that are still in progress.
            val startCalendar: Calendar = Calendar.getInstance()
            // The window runs from 00:00:01 to 23:59:59 today; milliseconds keep their current
            // value, and a finish at exactly midnight falls outside.
            startCalendar[Calendar.HOUR_OF_DAY] = 0
            startCalendar[Calendar.MINUTE] = 0
            startCalendar[Calendar.SECOND] = 1
            val startTime: Date = startCalendar.time
            val endCalendar: Calendar = Calendar.getInstance()
            endCalendar[Calendar.HOUR_OF_DAY] = 23
            endCalendar[Calendar.MINUTE] = 59
            endCalendar[Calendar.SECOND] = 59
            val endTime: Date = endCalendar.time
            // finishDateRaw is compared with Date.time in milliseconds and must be non-null, or !!
            // throws; both bounds are strict.
            val inCurrentDay = itemData.activity.finishDateRaw!! > startTime.time && itemData.activity.finishDateRaw!! < endTime.time

            returnButton.visibility =
                if (inCurrentDay && ActivityStatus.isInProgress(itemData.activity)) View.VISIBLE else View.GONE
        }
    }

}
