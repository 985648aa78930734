/*
 * Parses and formats dates and times with fixed dotted patterns in the device's default locale,
 * and shows a date picker limited to the coming week. Most helpers fall back to the current moment
 * when given null. The string helpers share the "dd.MM.yyyy HH:mm" pattern, so the output of
 * parseDate can go straight into the formatters. durationBetween joins separate date and time
 * strings into that pattern before it measures. The top-level extensions at the end only forward
 * to the object's methods.
 */
package app.common

import android.app.DatePickerDialog
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    fun showDatePicker(context: Context, initDate: Date, listener: DatePickerDialog.OnDateSetListener) {
        val myCalendar = Calendar.getInstance()
        myCalendar.time = initDate
        val datePickerDialog = DatePickerDialog(
            context, listener, myCalendar[Calendar.YEAR],
            myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH]
        )
        // Days before now are disabled, so a past date cannot be picked.
        datePickerDialog.datePicker.minDate = Date().time

        // The last day the user can pick is seven days from the moment the dialog opens.
        val maxDate = daysFromNow(7)
        datePickerDialog.datePicker.maxDate = maxDate.time
        
        datePickerDialog.show()
    }

    fun daysFromNow(days: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, days)
        return calendar.time
    }

    /**
     * Keeps only the date part of a full date-time string; a null parse result gives today's date.
     */
    fun toDateOnly(dateTime: String): String = (parseDate(dateTime,
        "dd.MM.yyyy HH:mm") ?: Date()).let { formatDateDotted(it)
    }

    fun toTimeOnly(dateTime: String): String = (parseDate(dateTime,
        "dd.MM.yyyy HH:mm") ?: Date()).let { formatTimeOfDay(it.time)
    }

    /**
     * A null date1 leaves calendar1 at the current time, so the check compares date2 against
     * today.
     */
    fun isSameDay(date1: Date?, date2: Date?): Boolean {
        val calendar1 = Calendar.getInstance()
        date1?.let { calendar1.time = it }

        val calendar2 = Calendar.getInstance()
        calendar2.time = date2

        val isSameYear = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
        val isSameMonth = calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
        val isSameDay = calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)
        return isSameYear && isSameMonth && isSameDay
    }

    /**
     * SimpleDateFormat.parse throws ParseException when the start of the text does not match the
     * pattern.
     */
    fun parseDate(date: String, pattern: String): Date? = SimpleDateFormat(pattern, Locale.getDefault()).parse(date)

    fun formatDateDotted(date: Date): String = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)

    /**
     * The single "d" drops the leading zero from days below 10, unlike formatDateDotted.
     */
    fun formatDateShort(date: Date): String = SimpleDateFormat("d.MM.yyyy", Locale.getDefault()).format(date)

    fun parseDateTimeMillis(dateTime: String): Long =
                    (SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).parse(dateTime) ?: Date()).time

    fun formatMillisAsDate(date: Long? = null): String = formatDateDotted(
        (Calendar.getInstance().apply {
            timeInMillis = date ?: Date().time
        }.time)
    )

    fun formatTimeOfDay(time: Long? = null): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(
        (Calendar.getInstance().apply {
            timeInMillis = time ?: Date().time
        }.time)
    )

    /**
     * startOfDay gives 00:00:01 and endOfDay gives 23:59:59, and the milliseconds of the input
     * stay as they were. If both flags are set, the end-of-day fields win because they are applied
     * last.
     */
    fun dayBounds(date: Date = Date(), startOfDay: Boolean = false, endOfDay: Boolean = false) = Calendar.getInstance().apply {
        time = date
            if (startOfDay) {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 1)
            }

            if (endOfDay) {
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
            }
    }.time

    fun durationBetween(startDate: String?, startTime: String?, endDate: String?, endTime: String?): String {
        val start = String.format("%s %s", startDate, startTime)
        val end = String.format("%s %s", endDate, endTime)

        val startDateObj = parseDate(start, "dd.MM.yyyy HH:mm")
        val endDateObj = parseDate(end, "dd.MM.yyyy HH:mm")

        // A side that parses to null counts as 0 milliseconds.
        val difference = (endDateObj?.time ?: 0L) - (startDateObj?.time ?: 0L)

        // Example: a difference of 9,000,000 ms gives 9,000,000 / 3,600,000 = 2 hours and
        // (9,000,000 / 60,000) % 60 = 150 % 60 = 30 minutes, so FULL is chosen. Exactly 7,200,000
        // ms gives 2 hours and 0 minutes, so ONLY_HOURS is chosen. A zero difference falls through
        // to FULL with 0 and 0.
        val hours = (difference / (1000 * 60 * 60)).toInt()
        val minutes = ((difference / (1000 * 60)) % 60).toInt()

        return if (hours == 0 && minutes != 0)
            String.format(Locale.getDefault(), DurationFormat.ONLY_MINUTES.format, minutes)
        else if (hours != 0 && minutes == 0)
            String.format(Locale.getDefault(), DurationFormat.ONLY_HOURS.format, hours)
        else
            String.format(Locale.getDefault(), DurationFormat.FULL.format, hours, minutes)

    }

    @Suppress("SameParameterValue")
    enum class DurationFormat(val format: String) {
        ONLY_HOURS("%d ч"),
        ONLY_MINUTES("%d мин"),
        FULL("%d ч %d мин")
    }

}

fun Int.daysFromNow() = DateUtils.daysFromNow(this)

fun Date.formatDateShort() = DateUtils.formatDateShort(this)

fun Date?.isSameDay(other: Date?) = DateUtils.isSameDay(this, other)

fun Long?.formatMillisAsDate() = DateUtils.formatMillisAsDate(this)

fun Long?.formatTimeOfDay() = DateUtils.formatTimeOfDay(this)
