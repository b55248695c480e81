/*
 * Builds monitoring events and hands each one to AmpEvent.EventSender together with the member
 * serial read from AmpInfoCollector. Device and session context comes from the AmpInfoCollector
 * singleton, so that collector must be set up first: the context, start time, activity name, build
 * type, user agent and history. The exception, abnormal-UI and network reports stop with a log
 * line when no package name is available. Exception reports must also pass a percentage sampling
 * gate, and they take their class, method, file and line from the first parsed stack frame. Only
 * the exception and abnormal-UI reports swallow their own failures.
 */
package com.telvilia.mobile.monitoring

import android.content.Context
import android.os.Build
import android.os.SystemClock
import com.telvilia.mobile.infra.amp.trace.JavaStackFrame
import com.telvilia.mobile.infra.amp.trace.JavaStackTraceParser
import com.telvilia.mobile.infra.amp.trace.firstFrame
import com.telvilia.mobile.infra.amp.util.md5
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.logger.Molly
import com.telvilia.mobile.monitoring.crash.AmpInfoCollector
import com.telvilia.mobile.monitoring.event.AmpEvent
import com.telvilia.mobile.monitoring.model.AbnormalUiData
import com.telvilia.mobile.monitoring.network.NetworkFields
import com.telvilia.mobile.monitoring.schema.AmpNetworkError
import com.telvilia.mobile.monitoring.schema.AmpWebviewPv
import com.telvilia.mobile.monitoring.schema.SystemException
import com.telvilia.mobile.monitoring.util.stackTraceToString

object AmpReporter {
    /**
     * When sendException finds this key in its extra map, the String stored under it names the
     * feature flag used as the sampling threshold, in place of the message.
     */
    const val EXCEPTION_ROLLOUT_KEY = "rollout_key"

    /**
     * No explicit rollout is passed, so the sampling threshold comes from the feature flag.
     */
    fun reportError(message: String?, exception: Throwable?, extra: Map<String, Any?>? = null) {
        sendException(message, exception, extra, null)
    }

    fun reportAbnormalUi(data: AbnormalUiData) {
        try {
            val ai = AmpInfoCollector
            val context = ai.getContext()
            // An empty package name means the collector holds no application context, so nothing
            // is reported.
            var packageName = context?.application?.packageName ?: ""
            if (packageName.isNullOrEmpty()) {
                L.log("AMP", "application id is empty, AMP maybe didn't initialize!!!")
                return
            }
            // Milliseconds from the collector's start time to now, measured on elapsedRealtime;
            // the value only makes sense if that start time comes from the same clock.
            val duration = SystemClock.elapsedRealtime() - ai.getStartTime()

            val component = data.component ?: ""
            val errorCode = data.errorCode ?: ""
            val message = data.message ?: "unknown"
            // This fingerprint groups identical abnormal-UI reports: the MD5 of package, optional
            // page name, component, error code and message joined with no separator. For package
            // "a.b", no page, component "list", code "E1" and message "x", the hashed input is
            // "a.blistE1x". A missing message adds "unknown" here, while the message field below
            // is sent as an empty string.
            val exceptionTrack = (
                buildString {
                    append(packageName)

                    if (!data.pageName.isNullOrEmpty()) {
                        append(data.pageName)
                    }
                    append(component)
                    append(errorCode)
                    append(message)
                }
            ).md5()
            val builder = SystemException.Builder()
                .eventName("abnormal_ui")
                .networkType(NetworkInfoUtil.getNetworkType(context?.application))
                .domain(data.domain ?: "amp")
                .pageName(data.pageName ?: ai.getActivityName())
                .component(component)
                .errorCode(errorCode)
                .message(data.message ?: "")
                .uptime(duration)
                .deviceName(Build.MODEL ?: "")
                .userAgent(ai.getUserAgent())
                .osType("ANDROID")
                .applicationId(context?.application?.packageName ?: "")
                .exceptionName(data.errorCode ?: data.message ?: "unknown")
                .exceptionTrack(exceptionTrack)
                .buildType(ai.getBuildType().toString())
                .history(ai.getHistoryJson())
                .memoryReport(ai.getMemoryReport())
            val memberSrl = ai.getMemberSrl()
            // Keys and values are cast to String, and a null value becomes an empty string. A
            // value of any other type makes the cast throw, and the catch below then drops the
            // whole report.
            data.extra?.forEach { (key, value) ->
                builder.putExtra(key as String, value as String? ?: "")
            }
            val e = builder.build()
            AmpEvent.EventSender().withModel(e).withMemberSrl(memberSrl).send()
        } catch (e: Exception) {
            // No more throwing error to app
        }
    }

    const val CRASH_TRACE_LOG_ROLLOUT_KEY = "crash_log_rollout"

    fun sendException(message: String?, exception: Throwable?, extra: Map<String, Any?>? = null, rollout: Int? = null) {
        try {
            // The threshold flag is looked up by the rollout_key extra if present, otherwise by
            // the message, otherwise by an empty key.
            val rolloutKey = (extra?.get(EXCEPTION_ROLLOUT_KEY) as String?) ?: message ?: ""
            // The bucket source is the last three characters of the client id read as a number, so
            // "user1457" gives 457. With no client id, or when those characters are not digits or
            // the id is shorter than three, the current time is used instead.
            val userId =
                try {
                    val clientId = Molly.requireInstance().getClientId()
                    clientId?.substring(clientId.length - 3)?.toLong() ?: System.currentTimeMillis()
                } catch (e: Exception) {
                    System.currentTimeMillis()
                }
            // A report continues only when userId % 100 is at or below the threshold. An explicit
            // rollout replaces the feature flag. Example: 457 gives bucket 57, which is dropped
            // with threshold 30 and sent with threshold 60.
            if (rollout == null && userId % 100 > AmpInfoCollector.getFeatureFlagInt(rolloutKey) || rollout != null && userId % 100 > rollout) {
                return
            }
            val ai = AmpInfoCollector
            val context = ai.getContext()
            var packageName = context?.application?.packageName ?: ""
            if (packageName.isNullOrEmpty()) {
                L.log("AMP", "application id is empty, AMP maybe didn't initialize!!!")
                return
            }
            val duration = SystemClock.elapsedRealtime() - ai.getStartTime()
            val crashLog = exception?.stackTraceToString() ?: ""
            // The stack trace text is split into lines for the parser, and only the first frame it
            // returns is used. Without a frame, class, method, file, line and track all become
            // empty strings.
            val firstStackFrame = crashLog.split("\n").takeIf { it.isNotEmpty() }?.let {
                JavaStackTraceParser().parse(it).firstFrame() as JavaStackFrame?
            }
            val androidClass = firstStackFrame?.className() ?: ""
            val androidMethod = firstStackFrame?.methodName() ?: ""
            val androidFile = firstStackFrame?.fileName() ?: ""
            val androidLine = firstStackFrame?.lineNumber()?.toString() ?: ""
            val exceptionTrack = firstStackFrame?.exceptionTrack() ?: ""
            val builder = SystemException.Builder()
                .eventName("exception")
                .networkType(NetworkInfoUtil.getNetworkType(context?.application))
                .domain("amp")
                .pageName(ai.getActivityName())
                .component(androidMethod)
                .crashLog(crashLog)
                .exceptionName(rootCause(exception)?.toString() ?: "unknow")
                .message(message ?: "")
                .uptime(duration)
                .deviceName(Build.MODEL ?: "")
                .exceptionTrack(exceptionTrack)
                .userAgent(ai.getUserAgent())
                .osType("ANDROID")
                .applicationId(packageName)
                .androidFile(androidFile)
                .androidLine(androidLine)
                .androidClass(androidClass)
                .buildType(ai.getBuildType().toString())
                .history(ai.getHistoryJson())
            val memberSrl = ai.getMemberSrl()
            // The same String cast rule applies as in reportAbnormalUi. Any rollout_key entry is
            // also sent as an extra.
            extra?.forEach { (key, value) ->
                builder.putExtra(key as String, value as String? ?: "")
            }

            val e = builder.build()
            AmpEvent.EventSender().withModel(e).withMemberSrl(memberSrl).send()
        } catch (e: Exception) {
            // Reporting failures are ignored
        }
    }

    /**
     * Follows the cause chain to its innermost element. For A caused by B caused by C this returns
     * C. An exception with no cause returns itself, and null returns null.
     */
    private fun rootCause(exception: Throwable?): Throwable? {
        var cause = exception
        while (cause?.cause != null) {
            cause = cause.cause
        }
        return cause
    }

    /**
     * There is no try/catch here, so failures while building or sending reach the caller.
     */
    fun reportNetworkError(message: String?, networkFields: NetworkFields) {
        val ai = AmpInfoCollector
        val context = ai.getContext()
        val duration = SystemClock.elapsedRealtime() - ai.getStartTime()
        val packageName = context?.application?.packageName ?: ""
        if (packageName.isNullOrEmpty()) {
            L.log("AMP", "application id is empty, AMP maybe didn't initialize!!!")
            return
        }
        val host = networkFields.host ?: ""

        // The fingerprint groups network errors by platform, package, host and path only. The full
        // URL, status code and error codes are left out, so "ANDROID" + "a.b" + "api.host" +
        // "/v1/x" is hashed for every failure on that endpoint.
        val exceptionTrack = (
            buildString {
                append("ANDROID")
                append(packageName)
                append(host)
                append(networkFields.path ?: "")
            }
        ).md5()

        val e: AmpNetworkError = AmpNetworkError.Builder().message(message)
                .domain("amp")
                .buildType(ai.getBuildType().toString())
                .eventName("network")
                .networkType(NetworkInfoUtil.getNetworkType(context?.application))
                .uptime(duration)
                .deviceName(Build.MODEL ?: "")
                .osType("ANDROID")
                .applicationId(packageName)
                .exceptionTrack(exceptionTrack)
                .host(networkFields.host)
                .path(networkFields.path)
                .pageName(ai.getActivityName())
                .url(networkFields.url)
                .httpStatusCode(networkFields.httpStatusCode)
                .rCode(networkFields.rCode)
                .errorCode(networkFields.errorCode)
                .build()
        val memberSrl = ai.getMemberSrl()
        AmpEvent.EventSender().withModel(e).withMemberSrl(memberSrl).send()
    }

    /**
     * Uses the passed context instead of AmpInfoCollector's and skips the package-name check and
     * the try/catch. A null url is sent as "unknow", and pageName is fixed to "none".
     */
    fun reportWebviewPv(context: Context, url: String?, page: String?) {
        val builder = AmpWebviewPv.Builder()
        val e = builder.applicationId(context.packageName).eventName("amp_webview_pv").pageName("none")
            .domain("amp").url(url ?: "unknow").page(page).build()
        val memberSrl = AmpInfoCollector.getMemberSrl()
        AmpEvent.EventSender().withModel(e).withMemberSrl(memberSrl).send()
    }

}
