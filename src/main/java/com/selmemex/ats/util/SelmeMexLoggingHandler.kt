/*
 * Routes java.util.logging records to Android logcat, to a daily log file and on to logOnMain on
 * the main dispatcher. setup makes one instance the only root handler at FINE. publish then
 * filters each record, finds the caller frame, builds a console line and a file line, and writes
 * them according to the companion flags. Those flags, the log folder and the current file live in
 * the companion, so every instance shares them. Each new day's file causes the older .log files to
 * be zipped and deleted.
 */
package com.selmemex.ats.util

import android.util.Log
import com.selmemex.ats.LRAtsManagerHelper
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Locale
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogManager
import java.util.logging.LogRecord
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelmeMexLoggingHandler : Handler() {
    override fun close() {}

    override fun flush() {}

    /**
     * A record is dropped, even if its level passes, when it has no logger name or when the logger
     * name contains okhttp3.
     */
    override fun isLoggable(record: LogRecord?): Boolean {
        return if (super.isLoggable(record)) {
            record?.loggerName != null && !record.loggerName.contains("okhttp3")
        } else {
            false
        }
    }

    override fun publish(record: LogRecord?) {
        if (!isLoggable(record)) {
            return
        }

        val stackTrace = Thread.currentThread().stackTrace
        // An index of 0 means no usable caller frame was found, so the record is discarded.
        val elementIndex = getElementIndex(stackTrace)
        if (elementIndex == 0) {
            return
        }

        val element = stackTrace[elementIndex]
        val level = record?.level ?: Level.FINE
        val logLevel = getAndroidLevel(level)
        val time = Calendar.getInstance()
        val formattedTime = getTime(time)
        var message = formatMessage(record, element, formattedTime)
        var logFileEntry = formatLogFileEntry(record, element, formattedTime)
        // A thrown exception's stack trace is appended after a colon, and the file entry gets the
        // same suffix below.
        message += if (record?.thrown != null) ": ${Log.getStackTraceString(record.thrown)}" else ""

        try {
            logFileEntry += if (record?.thrown != null) ": ${Log.getStackTraceString(record.thrown)}" else ""

            // Only an explicit false limits logcat to WARN and ERROR; true or null prints every
            // level.
            if (isLoggingEnabled == false) {
                if (logLevel == Log.WARN || logLevel == Log.ERROR) {
                    Log.println(logLevel, "SelmeMexLogger", message)
                }

            } else {
                Log.println(logLevel, "SelmeMexLogger", message)
            }

            if (isLoggingToFileEnabled == true) {
                // This is rechecked on every record, so a new date switches logFile to a fresh
                // file before appending.
                logFilePath?.let { generateTodayDebugLog(it) }
                logFile?.appendText(logFileEntry)
            }

            val configuration = LRAtsManagerHelper.configurationProvider?.configuration

            CoroutineScope(Dispatchers.Main).launch {
                logOnMain(
                    record,
                    this@SelmeMexLoggingHandler,
                    element,
                    time,
                    configuration
                )
            }
        } catch (e: Exception) {
            Log.e("SelmeMexLoggingHandler", "Error logging message", e)
        }
    }

    private fun formatMessage(
        record: LogRecord?,
        element: StackTraceElement,
        time: String
    ): String {
        // The console line holds the time, level label, fixed tag, bracketed package name when
        // enabled, source location, method name and message; a null message renders as the text
        // null.
        return time +
                getLogLevel(record?.level ?: Level.FINE) +
                "com.selmemex.ats 2.10.0" +
                getAppBundleId() +
                " " +
                getSourceLocation(element) +
                getMethodName(element) +
                record?.message
    }

    private fun formatLogFileEntry(
        record: LogRecord?,
        element: StackTraceElement,
        time: String
    ): String {
        // Unlike the console line, the file line adds the thread name and a trailing newline and
        // omits the package name.
        return time +
                getLogLevel(record?.level ?: Level.FINE) +
                "2.10.0 " +
                getSourceLocation(element) +
                getMethodName(element) +
                getThreadName() +
                record?.message +
                '\n'
    }

    // First frame from index 7 on that is not inside this handler.
    private fun getElementIndex(stackTrace: Array<StackTraceElement>?): Int {
        // Returns 0 when the trace is null or when every frame from index 7 on belongs to this
        // handler.
        return stackTrace?.let {
            (7 until it.size)
                .firstOrNull { index ->
                    !(it[index].className ?: "").contains(SelmeMexLoggingHandler::class.java.simpleName)
                }
                ?: 0
        } ?: 0
    }

    private fun getAndroidLevel(level: Level): Int {
        // Levels are matched by integer value, so FINER, FINEST, CONFIG and any other level fall
        // back to DEBUG.
        return when (level.intValue()) {
            Level.SEVERE.intValue() -> Log.ERROR
            Level.WARNING.intValue() -> Log.WARN
            Level.INFO.intValue() -> Log.INFO
            Level.FINE.intValue() -> Log.DEBUG
            else -> Log.DEBUG
        }
    }

    fun getLogLevel(level: Level): String {
        return when (level.intValue()) {
            Level.SEVERE.intValue() -> "ERROR "
            Level.WARNING.intValue() -> "WARNING "
            Level.INFO.intValue() -> "INFO "
            Level.FINE.intValue() -> "DEBUG "
            else -> ""
        }
    }

    private fun getSourceLocation(element: StackTraceElement): String {
        return "(${element.fileName}:${element.lineNumber}) "
    }

    fun getMethodName(element: StackTraceElement): String {
        // Lambda frames report the enclosing function: invokeSuspend in class com.x.Foo$bar$1
        // gives "bar() ", and a synthetic name such as foo$default gives "foo() ".
        return if (element.methodName.startsWith("invoke")) {
            "${element.className.substringAfter("$").substringBefore("$")}() "
        } else if (element.methodName.contains("$")) {
            "${element.methodName.substringBefore("$") }() "
        } else {
            "${element.methodName}() "
        }
    }

    private fun getTime(time: Calendar): String {
        val format = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        return DateTimeHandler.calendarToDate(time, format) + " "
    }

    private fun getThreadName(): String {
        val threadName = Thread.currentThread().name
        return "$threadName: "
    }

    private fun getAppBundleId(): String {
        // The package name appears only when isLoggingEnabled is true and setup captured a
        // non-empty name.
        return if (isLoggingEnabled == true && originAppBundleId != null && originAppBundleId!!.isNotEmpty()) {
            " [$originAppBundleId]"
        } else {
            ""
        }
    }

    companion object {
        var logFilePath: File? = null
        var logFile: File? = null
        private var originAppBundleId: String? = null
        var isLoggingEnabled: Boolean? = false
        var isLoggingToFileEnabled: Boolean? = false

        /**
         * Every existing root handler is removed before this one is added, so the earlier handlers
         * no longer print records.
         */
        fun setup() {
            val logger = LogManager.getLogManager().getLogger("")
            logger.handlers.forEach(logger::removeHandler)
            logger.addHandler(SelmeMexLoggingHandler())
            logger.level = Level.FINE
            originAppBundleId = LRAtsManagerHelper.context?.packageName
        }

        fun generateTodayDebugLog(file: File) {
            val path: String = file.absoluteFile.toString()
            // logFile is reassigned on every call to a file inside the given folder, named by
            // today's date with a .log extension.
            logFile = File(path + "/" + DateTimeHandler.calendarToDate(Calendar.getInstance(), "yyyy-MM-dd") + ".log")

            if (!file.exists()) {
                file.mkdir()
            }

            // Older .log files are archived only when today's file does not exist yet, so rollover
            // happens once per new day.
            if (logFile?.exists() == false) {
                zipOldFiles(file)
                logFile?.createNewFile()
            }
        }

        private fun zipOldFiles(fileFolder: File?) {
            fileFolder?.listFiles()?.let{ listFiles ->
                val oldLogFiles = mutableListOf<File>()

                listFiles.forEach {
                    println(it.extension.lowercase(Locale.ROOT))
                    if (".${it.extension.lowercase(Locale.ROOT)}" == ".log") {
                        oldLogFiles.add(it)
                    }
                }

                oldLogFiles.forEach {
                    // An original is deleted only after its archive was written without an
                    // exception.
                    if (packToZip(it)) {
                        it.delete()
                    }
                }
            }
        }

        private fun packToZip(path: File): Boolean {
            // Every ".log" in the absolute path is replaced, so folder/a.log becomes folder/a.zip.
            val output = File(path.absolutePath.replace(".log", ".zip"))
            try {
                ZipOutputStream(FileOutputStream(output)).use { zipStream ->
                    zipStream.putNextEntry(
                        ZipEntry(
                            path.absolutePath.substringAfterLast(
                                "."
                            )
                        )
                    )
                    zipStream.write(path.readBytes())
                    zipStream.closeEntry()
                }

                return true
            } catch (e: Exception) {
                // On failure the message goes to logW and false is returned, leaving the .log file
                // in place.
                logW("Log file exception: ${e.message}")
            }

            return false
        }
    }
}
