package com.selmemex.ats.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateTimeHandler {
    /** HTTP date, as in a Last-Modified header. */
    private const val HTTP_DATE = "EEE, dd MMM yyyy HH:mm:ss zzz"

    /**
     * Locale.US keeps day and month names in English on any device, and the output is in GMT, as
     * HTTP dates are.
     */
    fun calendarToDate(calendar: Calendar, format: String = HTTP_DATE): String =
        SimpleDateFormat(format, Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(calendar.time)

    /**
     * True when [newDate] is later than [oldDate] or there is no [oldDate]; an unparsable
     * [newDate] throws.
     */
    fun isDateNewer(oldDate: String?, newDate: String?): Boolean {
        val format = SimpleDateFormat(HTTP_DATE, Locale.US)
        // The new date is parsed before the old one is checked, so an unparsable new date throws
        // even when there is no old date.
        val new = format.parse(newDate ?: throw IllegalArgumentException("No date given."))!!
        if (oldDate.isNullOrEmpty()) return true
        return new.after(format.parse(oldDate))
    }
}
