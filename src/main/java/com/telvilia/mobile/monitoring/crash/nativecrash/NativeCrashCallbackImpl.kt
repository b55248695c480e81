/*
 * Moves native crash reporting out of the crashing moment into a scheduled job, and later turns
 * the saved tombstone file into a crash event. onNativeCrash takes a snapshot of app state from
 * AmpInfoCollector, ABTrace and the context and puts it in a PersistableBundle. It then schedules
 * an immediate job for CrashReportJobService with that bundle. sendCrashReport takes the same
 * values as parameters, parses the tombstone and derives the error location from its first
 * backtrace frame. It then builds and sends a SystemException event and deletes the tombstone. The
 * companion constants are the bundle keys, which the writer and any reader must share.
 */
package com.telvilia.mobile.monitoring.crash.nativecrash

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.os.SystemClock
import android.text.TextUtils
import com.telvilia.mobile.infra.amp.Context as AmpContext
import com.telvilia.mobile.infra.amp.isInBackground
import com.telvilia.mobile.infra.amp.crashhandler.NativeCrashCallback
import com.telvilia.mobile.infra.amp.crashhandler.TombstoneManager
import com.telvilia.mobile.infra.amp.crashhandler.TombstoneParser
import com.telvilia.mobile.infra.amp.trace.NativeStackFrame
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.monitoring.crash.ABTrace
import com.telvilia.mobile.monitoring.crash.AmpInfoCollector
import com.telvilia.mobile.monitoring.event.AmpEvent
import com.telvilia.mobile.monitoring.schema.SystemException
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NativeCrashCallbackImpl: NativeCrashCallback {

    private val handler = Handler(Looper.getMainLooper())
    private val handledFlag = AtomicBoolean(false)

    @Throws(JSONException::class)
    override fun onNativeCrash(context: AmpContext, path: String?) {
        // A null or empty path schedules nothing, so that crash is never reported.
        if (!TextUtils.isEmpty(path)) {
            val ctx = context.application
            val jobScheduler = ctx.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val extras = PersistableBundle()
            extras.putString(NATIVE_CRASH_FILE_PATH_KEY, path)
            extras.putString(NATIVE_CRASH_PAGE_NAME_KEY, AmpInfoCollector.getActivityName())
            extras.putString(NATIVE_CRASH_INTENT_ACTION_KEY, AmpInfoCollector.getAction())
            extras.putString(NATIVE_CRASH_INTENT_DATA_KEY, AmpInfoCollector.getIntentData())
            extras.putString(NATIVE_CRASH_PROCESS_NAME_KEY, AmpInfoCollector.getProcessName())
            // elapsedRealtime counts milliseconds since boot, so this difference is an uptime only
            // if getStartTime uses the same clock. For example, 50000 minus 20000 gives 30000.
            extras.putLong(NATIVE_CRASH_UPTIME_KEY, SystemClock.elapsedRealtime() - AmpInfoCollector.getStartTime())
            extras.putString(NATIVE_CRASH_PAGE_HISTORY, AmpInfoCollector.getHistoryJson())
            extras.putString(NATIVE_CRASH_MEMORY_INFO, AmpInfoCollector.getMemoryReport())
            extras.putString(NATIVE_OVERRIDE_DOMAIN, AmpInfoCollector.getDomainName())
            extras.putString(NATIVE_CRASH_USED_AB_LIST, ABTrace.toJsonString())
            // This is stored as a plain boolean, so the job side always has a value here, even
            // though sendCrashReport accepts null.
            extras.putBoolean(NATIVE_CRASH_PROCESS_BACKGROUND, context.isInBackground)
            extras.putString(NATIVE_CRASH_DOMAIN_INFO, AmpInfoCollector.getDomainInfo())
            extras.putLong(NATIVE_LAST_UPDATE_TIME, AmpInfoCollector.getLastUpdateTime())
            val componentName = ComponentName(ctx, CrashReportJobService::class.java)
            // Every report uses job id 0, and scheduling an id that is already pending replaces
            // that job. A zero override deadline lets the job run as soon as possible without
            // waiting for other conditions.
            val job = JobInfo.Builder(0, componentName)
                .setOverrideDeadline(0)
                .setExtras(extras)
                .build()
            jobScheduler.schedule(job)
        }
    }

    /**
     * These are the bundle keys written by onNativeCrash. They must stay identical on the side
     * that reads the job extras back.
     */
    companion object {
        const val NATIVE_CRASH_FILE_PATH_KEY = "path"
        const val NATIVE_CRASH_PAGE_NAME_KEY = "pageName"
        const val NATIVE_CRASH_INTENT_ACTION_KEY = "intentAction"
        const val NATIVE_CRASH_INTENT_DATA_KEY = "intentData"
        const val NATIVE_CRASH_PROCESS_NAME_KEY = "processName"
        const val NATIVE_CRASH_UPTIME_KEY = "uptime"
        const val NATIVE_CRASH_INTENT_EXTRAS_KEY = "intentExtras"
        const val NATIVE_CRASH_PAGE_HISTORY = "pageHistory"
        const val NATIVE_CRASH_MEMORY_INFO = "memoryInfo"
        const val NATIVE_CRASH_USED_AB_LIST = "usedABList"
        const val NATIVE_CRASH_PROCESS_BACKGROUND = "PROCESS_BACKGROUND"
        const val NATIVE_OVERRIDE_DOMAIN = "override_domain"
        const val NATIVE_CRASH_DOMAIN_INFO = "domain_info"
        const val NATIVE_LAST_UPDATE_TIME = "last_update_time"

        /**
         * The parameters match the bundle extras one for one. Nothing is sent when the path is
         * empty or the file no longer exists.
         */
        @JvmStatic
        fun sendCrashReport(
            context: Context,
            path: String?,
            activityName: String?,
            intentAction: String?,
            intentData: String?,
            processName: String?,
            uptime: Long,
            pageHistory: String?,
            memoryInfo: String?,
            usedABList: String?,
            isInBackground: Boolean?,
            overrideDomain: String?,
            domainInfo: String?,
            lastUpdateTime: Long
        ) {
            if (!TextUtils.isEmpty(path) && File(path!!).exists()) {
                try {
                    // The parser returns a map of tombstone sections. Only the "backtrace" and
                    // "java stacktrace" entries are read here.
                    val tombstoneInfo = TombstoneParser.parse(path)
                    val backTrace = tombstoneInfo["backtrace"]
                    var firstLine: String? = ""

                    // Each line of the backtrace is one frame, and only the first, topmost frame
                    // is used to locate the error.
                    val lines: List<String> =
                        if (backTrace != null && !TextUtils.isEmpty(backTrace)) {
                            backTrace.split("\n")
                        } else {
                            listOf()
                        }

                    var fileName: String? = ""
                    var symbol: String? = ""
                    var errorLine = ""
                    var index = 0L
                    var nativeStackFrame: NativeStackFrame? = null
                    // With no backtrace, or an empty first line, fileName, symbol and errorLine
                    // stay empty, the line number stays 0 and the address passed to the builder is
                    // null.
                    if (CollectionUtil.isNotEmpty(lines) && !TextUtils.isEmpty(lines[0])) {
                        firstLine = lines[0]
                        nativeStackFrame = NativeStackFrame(firstLine)
                        fileName = nativeStackFrame.fileName()
                        if (!TextUtils.isEmpty(fileName)) {
                            errorLine += fileName
                        } else {
                            fileName = ""
                        }

                        symbol = if (!TextUtils.isEmpty(nativeStackFrame.symbol())) {
                            nativeStackFrame.symbol()
                        } else {
                            ""
                        }

                        // The offset is always appended. For example, fileName "libfoo.so" and
                        // offset 1234 give "libfoo.so + 1234", while a frame with no file name
                        // gives " + 1234".
                        errorLine += " + ${nativeStackFrame.offset()}"

                        // a negative line number means none is known; the offset is used instead
                        index = nativeStackFrame.lineNumber().takeIf { it > -1 }?.toLong()
                            ?: nativeStackFrame.offset()
                    }

                    val javaStackTrace = tombstoneInfo["java stacktrace"]

                    // pageName falls back to an empty string, but activityName is passed through
                    // as given, so it may be null.
                    val sysEvent = SystemException.Builder().category("common").type("crash")
                        .pageName(if (activityName != null) activityName else "")
                        .networkType(NetworkInfoUtil.getNetworkType(context))
                        .activityName(activityName)
                        .backtrace(backTrace)
                        .errorLine(errorLine)
                        .symbol(symbol)
                        .model(Build.MODEL)
                        .fileName(fileName)
                        .lineNumber(index.toString())
                        .uptime(uptime)
                        .address(nativeStackFrame?.address())
                        .userAgent(AmpInfoCollector.getUserAgent())
                        .platform("ANDROID")
                        .packageName(context.packageName)
                        .buildType(AmpInfoCollector.getBuildType().toString())
                        .deviceInfo(DeviceInfoUtil.getDeviceInfo(context))
                        .pageHistory(pageHistory)
                        .memoryInfo(if (memoryInfo != null) memoryInfo else "")
                        .extra("intentAction", if (intentAction != null) intentAction else "")
                        .extra("intentData", if (intentData != null) intentData else "")
                        .extra("javaStackTrace", if (javaStackTrace != null) javaStackTrace else "")
                        .extra("processName", if (processName != null) processName else "")
                    // appBg is added only when the background state is known. A null flag leaves
                    // the key out rather than sending false.
                    if (isInBackground != null) {
                        sysEvent.extra("appBg", isInBackground)
                    }
                    sysEvent.extra("overrideDomain", if (overrideDomain != null) overrideDomain else "")
                    val memberSrl = AmpInfoCollector.getMemberSrl()
                    // Each provided entry becomes an extra with its key cast to String, and a null
                    // value is sent as an empty string.
                    AmpInfoCollector.getProvidedInfo()?.let { providedInfo ->
                        for ((key, value) in providedInfo) {
                            sysEvent.extra(key as String, value ?: "")
                        }
                    }
                    // The used A/B list is kept only for keys whose fallback value is "A". For
                    // example, used {"x":"B","y":"A"} with fallback {"x":"A","y":"B"} gives
                    // [{"key":"x","value":"B"}].
                    AmpInfoCollector.getAbFallback()?.let { fallback ->
                        if (!usedABList.isNullOrEmpty()) {
                            try {
                                val usedMap = JSONObject(usedABList)
                                val fallbackMap = JSONObject(fallback)
                                val abList = usedMap.keys().asSequence()
                                    .toList()
                                    .associateWith { usedMap.getString(it) }
                                    .filterKeys {
                                        // getString throws when a used key is missing from the
                                        // fallback object. The catch below then reports the error
                                        // and omits abList entirely.
                                        fallbackMap.getString(it) == "A"
                                    }.map { (key, value) -> mapOf("key" to key.toString(), "value" to value) }
                                sysEvent.extra("abList", JSONArray(abList))
                            } catch (e: Exception) {
                                AmpReporter.reportError("[Native] Make used abList failure", e)
                            }
                        }
                    }
                    try {
                        // A zero or negative timestamp means no update time, and the extra is
                        // skipped.
                        if (lastUpdateTime > 0) {
                            // The date is formatted in the device's default time zone, with its
                            // offset appended by the XXX pattern.
                            val format = SimpleDateFormat("yyyy-MM-dd hh:mm:ss XXX")
                            val date = Date(lastUpdateTime)
                            sysEvent.extra("lastUpdateTime", format.format(date))
                        }
                        if (domainInfo != null && !TextUtils.isEmpty(domainInfo)) {
                            // Invalid JSON throws here after lastUpdateTime may already have been
                            // added. Only the domainInfo extra is lost.
                            sysEvent.extra("domainInfo", JSONObject(domainInfo))
                        }
                    } catch (e: Exception) {
                        AmpReporter.reportError("getDomainInfo Failed", e)
                    }

                    // The member serial was read before the extras were built, and it is attached
                    // to the event alongside the built model.
                    AmpEvent.EventSender()
                        .withModel(sysEvent.build())
                        .withMemberSrl(memberSrl)
                        .send()
                    // The tombstone is removed only after send returns. When parsing throws
                    // IOException, this line is skipped and the file stays on disk.
                    TombstoneManager.delete(path)
                } catch (e: IOException) {
                    // an unreadable tombstone is not reported
                }
            }
        }
    }
}
