/*
 * Classifies an activity by comparing its start and finish moments with the current clock. Each
 * method joins the date and time strings with a space and parses the result as "dd.MM.yyyy HH:mm"
 * in the default locale. The methods differ only in the minute windows they accept. Gaps are
 * truncated to whole minutes, and the alias methods at the end reuse these windows.
 */
package app.activity.util

import android.view.View
import com.zalvitia.mosdollet.database.models.activities.Activity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ActivityStatus {

    companion object {

        /**
         * View.GONE, used as the hidden value by getStatus and isBlank.
         */
        val FEEDBACK_GONE_STATUS: Int = View.GONE

        // 0 if the activity ended at most 90 minutes ago, starts within 30 minutes or is running; else FEEDBACK_GONE_STATUS.
        fun getStatus(activity: Activity): Int {
            val currentDate = Date().time
            // Text not matching the pattern, for example a null time formatted as "null", makes
            // parse throw ParseException rather than return null.
            val finishDate = SimpleDateFormat(
                "dd.MM.yyyy HH:mm",
                Locale.getDefault()
            ).parse(
                String.format(
                    Locale.getDefault(),
                    "%s %s",
                    activity.finishDate,
                    activity.finishTime
                )
            ) ?: Date()
            val finishTimeInMilli = finishDate.time
            val startDate = SimpleDateFormat(
                "dd.MM.yyyy HH:mm",
                Locale.getDefault()
            ).parse(
                String.format(
                    Locale.getDefault(),
                    "%s %s",
                    activity.startDate,
                    activity.startTime
                )
            ) ?: Date()
            val startTimeInMilli = startDate.time

            var status = FEEDBACK_GONE_STATUS
            // Integer division truncates the gap. With finish at 10:00, now at 11:30 gives 90,
            // which is VISIBLE, and 11:31 gives 91, which falls through.
            if (currentDate > finishTimeInMilli && ((currentDate - finishTimeInMilli) / (60 * 1000)).toInt() <= 90) {
                status = View.VISIBLE
            } else if (currentDate < startTimeInMilli && ((startTimeInMilli - currentDate) / (60 * 1000)).toInt() <= 30) {
                status = View.VISIBLE
            } else if (startTimeInMilli <= currentDate && currentDate <= finishTimeInMilli) {
                status = View.VISIBLE
            }
            return status
        }

        fun isInProgress(item: Activity?): Boolean {
            if (item == null) return false
            var currentDate = Date().time
            val startDate = SimpleDateFormat(
                "dd.MM.yyyy HH:mm",
                Locale.getDefault()
            ).parse(
                String.format(
                    Locale.getDefault(),
                    "%s %s",
                    item?.startDate,
                    item?.startTime
                )
            ) ?: Date()
            val startTimeInMilli = startDate.time
            val finishDate = SimpleDateFormat(
                "dd.MM.yyyy HH:mm",
                Locale.getDefault()
            ).parse(
                String.format(
                    Locale.getDefault(),
                    "%s %s",
                    item?.finishDate,
                    item?.finishTime
                )
            ) ?: Date()
            val finishTimeInMilli = finishDate.time
            when {
                currentDate < startTimeInMilli -> {
                    // Here the bound is strict (< 30), unlike getStatus. With start at 10:00 and
                    // now at 09:30, this returns false while getStatus returns VISIBLE.
                    return ((startTimeInMilli - currentDate) / (60 * 1000)).toInt() < 30
                }

                startTimeInMilli <= currentDate && finishTimeInMilli >= currentDate -> {
                    return true
                }

                currentDate > finishTimeInMilli -> {
                    // After finish, the same 90-minute inclusive window as getStatus.
                    return ((currentDate - finishTimeInMilli) / (60 * 1000)).toInt() <= 90
                }

                else -> return false
            }
        }

        fun isRecentlyFinished(activity: Activity): Boolean {

            val currentDate = Date().time
            val finishDate = SimpleDateFormat(
                "dd.MM.yyyy HH:mm",
                Locale.getDefault()
            ).parse(
                String.format(
                    Locale.getDefault(),
                    "%s %s",
                    activity.finishDate,
                    activity.finishTime
                )
            ) ?: Date()
            val finishTimeInMilli = finishDate.time
            val diffMinutes = ((currentDate - finishTimeInMilli) / (60 * 1000)).toInt()
            // Minutes since finish must fall in 90 to 1439. With finish at 10:00, now at 11:30
            // gives 90, which is true, and a full day later gives 1440, which is false. Before
            // finish the value is negative and gives false. At exactly 90 both this and
            // isInProgress hold.
            return diffMinutes in 90..1439
        }

        fun isOverdueNotSent(activity: Activity): Boolean {
            val currentTime = Date().time
            val finishDate = SimpleDateFormat(
                "dd.MM.yyyy HH:mm",
                Locale.getDefault()
            ).parse(
                String.format(
                    Locale.getDefault(),
                    "%s %s",
                    activity.finishDate,
                    activity.finishTime
                )
            ) ?: Date()
            val finishTime = finishDate.time
            // The same 90-minute boundary, but open-ended, and only while wasSent is false.
            return currentTime > finishTime && ((currentTime - finishTime) / (60 * 1000)).toInt() >= 90 && !activity.wasSent
        }

        /**
         * GONE for a null or empty string, VISIBLE otherwise.
         */
        fun isBlank(string: String?) = if (string.isNullOrEmpty()) FEEDBACK_GONE_STATUS else View.VISIBLE

        /**
         * isActive, isLoaded and isEditable all share isInProgress's window.
         */
        fun isActive(item: Activity?) = isInProgress(item)

        fun isLoaded(item: Activity?) = isInProgress(item)

        fun isEditable(item: Activity?) = isInProgress(item)

        fun isCompleted(activity: Activity) = isRecentlyFinished(activity)
    }
}

/**
 * Extension form of isRecentlyFinished: true from 90 to 1439 minutes after finish.
 */
fun Activity.isReadyToSend() = ActivityStatus.isRecentlyFinished(this)
