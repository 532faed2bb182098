/*
 * Every rule on pattern, time zone and leniency comes from the DateFormat the caller passes. The
 * object keeps no state, so guarding a format shared across threads is up to the caller, since
 * DateFormat is not synchronized.
 */
package date

import java.text.DateFormat
import java.text.ParseException
import java.util.Date

/**
 * Text dates to milliseconds and back. A text that does not match the format, or is null,
 * gives -1. The many names are the same two calls.
 */
object DateUtils {

    @JvmStatic
    fun toMillis(time: String?, format: DateFormat): Long {
        if (time == null) return -1
        return try {
            // DateFormat.parse reads from the start of the text and ignores anything after a
            // match. Only a failure at the start throws, which is mapped to -1, as is a null
            // result.
            format.parse(time)?.time ?: -1
        } catch (e: ParseException) {
            -1
        }
    }

    @JvmStatic
    fun parse(time: String?, format: DateFormat) = toMillis(time, format)

    @JvmStatic
    fun parseDate(time: String?, format: DateFormat) = toMillis(time, format)

    @JvmStatic
    fun parseTime(time: String?, format: DateFormat) = toMillis(time, format)

    @JvmStatic
    fun parseMillis(time: String?, format: DateFormat) = toMillis(time, format)

    @JvmStatic
    fun parseToMillis(time: String?, format: DateFormat) = toMillis(time, format)

    @JvmStatic
    fun string2Millis(time: String?, format: DateFormat) = toMillis(time, format)

    @JvmStatic
    fun getTimeMillis(time: String?, format: DateFormat) = toMillis(time, format)

    @JvmStatic
    fun formatDate(date: Date, format: DateFormat): String = format.format(date)

    @JvmStatic
    fun formatDate(millis: Long, format: DateFormat): String = format.format(Date(millis))

    @JvmStatic
    fun format(date: Date, format: DateFormat) = formatDate(date, format)

    @JvmStatic
    fun date2String(date: Date, format: DateFormat) = formatDate(date, format)
}
