/*
 * Logging helpers over java.util.logging. Each logX call maps to a Level (D FINE, I INFO, W
 * WARNING, E SEVERE) on a logger named after the source object's class. logOnMain turns one record
 * into a single text line and, when the configuration enables advanced logging with a host, sends
 * it over a TCP socket on a background coroutine.
 */
package com.selmemex.ats.util

import com.selmemex.ats.model.Configuration
import java.io.PrintWriter
import java.net.Socket
import java.util.Calendar
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The SDK logs through java.util.logging under the caller's class name; SelmeMexLoggingHandler
 * publishes the records to logcat and the log file.
 */
private fun log(source: Any?, level: Level, message: String?, throwable: Throwable?) {
    // A null source uses the package-wide logger name.
    Logger.getLogger(source?.javaClass?.name ?: "com.selmemex.ats").log(level, message, throwable)
}

fun Any.logD(message: String?, throwable: Throwable? = null) = log(this, Level.FINE, message, throwable)
fun Any.logI(message: String?, throwable: Throwable? = null) = log(this, Level.INFO, message, throwable)
fun Any.logW(message: String?, throwable: Throwable? = null) = log(this, Level.WARNING, message, throwable)
fun Any.logE(message: String?, throwable: Throwable? = null) = log(this, Level.SEVERE, message, throwable)

/**
 * These take the source as an argument, for callers that have no receiver to extend.
 */
fun logD(source: Any?, message: String?) = log(source, Level.FINE, message, null)
fun logI(source: Any?, message: String?) = log(source, Level.INFO, message, null)
fun logW(source: Any?, message: String?) = log(source, Level.WARNING, message, null)
fun logE(source: Any?, message: String?) = log(source, Level.SEVERE, message, null)

/**
 * With advanced logging switched on in the configuration, each record is also sent as one line
 * to the configured host and port.
 */
internal fun logOnMain(
    record: LogRecord?,
    handler: SelmeMexLoggingHandler,
    element: StackTraceElement,
    time: Calendar,
    configuration: Configuration?
) {
    val advancedLogging = configuration?.advancedLogging
    // A null configuration, isEnabled null or false, or an empty url all send nothing.
    if (advancedLogging?.isEnabled != true || advancedLogging.url.isNullOrEmpty()) return
    // The calendar is formatted in GMT, so the offset reads +0000; a null record message appends
    // the text null.
    val line = DateTimeHandler.calendarToDate(time, "yyyy-MM-dd'T'HH:mm:ss.SSSZ") + " " +
            handler.getLogLevel(record?.level ?: Level.FINE) + handler.getMethodName(element) + record?.message
    CoroutineScope(Dispatchers.IO).launch {
        try {
            // A null port becomes 0; the auto-flushing PrintWriter sends the line and use closes
            // the socket.
            Socket(advancedLogging.url, advancedLogging.port ?: 0).use { PrintWriter(it.getOutputStream(), true).println(line) }
        } catch (e: Exception) {
            android.util.Log.w("SelmeMexLoggingHandler", "Advanced logging failed: ${e.message}")
        }
    }
}
