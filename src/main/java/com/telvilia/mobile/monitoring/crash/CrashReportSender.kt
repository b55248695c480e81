/*
 * Converts an ACRA crash report into a SystemException event and sends it through AmpEvent, with
 * start, end and failure breadcrumbs sent through AmpReporter. send passes the report on only
 * while AmpInfoCollector.isEnabled() is true. reportCrash then drops near-duplicate reports using
 * a timestamp shared by all instances. It reads custom and standard report fields, parses the top
 * stack frame, and fills a SystemException builder with required fields and extras. The A/B list,
 * last update time and domain info extras are each built inside a try block, so a bad value loses
 * only that part, and any other failure is reported instead of being thrown back to ACRA.
 */
package com.telvilia.mobile.monitoring.crash

import android.content.Context
import android.os.SystemClock
import com.telvilia.mobile.infra.amp.trace.JavaStackTraceParser
import com.telvilia.mobile.infra.amp.trace.topFrame
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.monitoring.event.AmpEvent
import com.telvilia.mobile.monitoring.schema.SystemException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicLong
import org.acra.ReportField
import org.acra.config.CoreConfiguration
import org.acra.data.CrashReportData
import org.acra.sender.ReportSender
import org.acra.sender.ReportSenderFactory
import org.json.JSONArray
import org.json.JSONObject

/**
 * ACRA sender that turns a collected report into a SystemException event sent through AmpEvent. It
 * does nothing while AmpInfoCollector.isEnabled() is false.
 */
class CrashReportSender : ReportSender {
    /**
     * Rollout used only by the outer catch when reporting a failure, in place of the report's own
     * rollout value.
     */
    private val ROLLOUT_PERCENT = 100
    override fun send(context: Context, data: CrashReportData) {
        if (AmpInfoCollector.isEnabled()) {
            reportCrash(context, data)
        }
    }

    /**
     * Serializes calls on this instance only; Factory creates a new instance for each create call,
     * while timeStamp lives in the companion and is shared by all of them.
     */
    @Synchronized
    private fun reportCrash(context: Context, data: CrashReportData) {
        try {
            // Null when the field is absent or is not an Int; it is forwarded unchanged to every
            // AmpReporter.sendException call below.
            val rollout: Int? = data.get(CustomReportField.CRASH_TRACE_LOG_ROLLOUT) as? Int
            AmpReporter.sendException("crash_log_collected", Throwable("reportCrash start"), null, rollout)
            val curTimeStamp: Long = timeStamp.get()
            // Drop a report that arrives within 800 ms of the previous one
            if (curTimeStamp != -1L && System.currentTimeMillis() - curTimeStamp <= 800) {
                AmpReporter.reportError(System.currentTimeMillis().toString() + ", " + curTimeStamp,
                        Throwable("duplication log"))
                // timeStamp is left unchanged on this path, so the window counts from the last
                // accepted report: with one accepted at 10,000 ms, a report at 10,700 ms (700 ≤
                // 800) is dropped, and so is one at 10,750 ms.
                return
            }

            // Recorded before any building starts, so a report that later fails inside this method
            // still counts toward the 800 ms window.
            timeStamp.set(System.currentTimeMillis())

            // ReportInterceptor fills this JSON; without it the message and code stay null and the
            // page history becomes empty, while optString yields "" for a key that is missing.
            val customData = data.get(ReportField.CUSTOM_DATA.toString()) as? JSONObject
            val errorMessage = customData?.optString(CustomReportField.ERROR_MESSAGE)
            val errorCode = customData?.optString(CustomReportField.ERROR_CODE)
            val pageHistory = customData?.optString(CustomReportField.PAGE_HISTORY) ?: ""
            // Missing report fields default to strings here, except startTime and lastUpdateTime,
            // which stay nullable Numbers; memberSrl falls back to AmpInfoCollector, then to "".
            val activityName = data.get(CustomReportField.ACTIVITY_NAME) ?: "unknow"
            val activityIntentData = data.get(CustomReportField.ACTIVITY_INTENT_DATA) ?: ""
            val activityIntentAction = data.get(CustomReportField.ACTIVITY_INTENT_ACTION) ?: ""
            // Only the first 1000 lines are parsed for the top frame; the full trace is sent
            // separately, capped at MAX_STACK_TRACE_LENGTH characters.
            val stackTrace = data.getString(ReportField.STACK_TRACE)?.split("\n")
            val crashFrame = stackTrace?.take(1000)
            val startTime = data.get(CustomReportField.START_TIME) as? Number
            val processName = data.get(CustomReportField.PROCESS_NAME) ?: ""
            val memoryInfo = data.get(CustomReportField.MEMORY_INFO) ?: ""
            val overrideDomain = data.get(CustomReportField.OVERRIDE_DOMAIN)?.toString() ?: ""
            val abList = data.get(CustomReportField.USED_AB_LIST)?.toString() ?: ""
            val domainInfo = data.get(CustomReportField.DOMAIN_INFO)?.toString() ?: ""
            val lastUpdateTime = data.get(CustomReportField.LAST_UPDATE_TIME) as? Number
            val memberSrl = data.get(CustomReportField.MEMBER_SRL)?.toString() ?: AmpInfoCollector.getMemberSrl() ?: ""
            val userAgent = data.get(CustomReportField.USER_AGENT)?.toString() ?: ""

            val now = SystemClock.elapsedRealtime()
            // With START_TIME 5,000 and elapsedRealtime 65,000 the duration is 60,000 ms; a
            // missing START_TIME counts as 0, so the duration becomes the whole elapsedRealtime
            // value.
            val crashDuration = now - (startTime?.toLong() ?: 0)

            // These stay empty strings when there is no trace or the parser finds no top frame.
            var frameFuncname = ""
            var frameModule = ""
            var frameFilename = ""
            var frameLineno = ""
            var frameFilepath = ""

            if (!crashFrame.isNullOrEmpty()) {
                val frameList = JavaStackTraceParser().parse(crashFrame)
                val firsFrame = frameList.topFrame()
                if (firsFrame != null) {
                    frameFuncname = firsFrame.functionName
                    frameModule = firsFrame.module
                    frameFilename = firsFrame.fileName
                    frameLineno = firsFrame.lineNumber.toString()
                    frameFilepath = firsFrame.filePath
                }
            }
            // Domain comes from resolveDomain(errorCode), or "common" when that returns null; the
            // builder's userAgent is taken from AmpInfoCollector, while the userAgent extra holds
            // the report's own field.
            val crashModel = SystemException.Builder()
                    .domain(AmpInfoCollector.resolveDomain(errorCode)
                            ?: "common")
                    .subType("crash")
                    .activity(activityName.toString())
                    .network(NetworkInfoUtil.getNetworkInfo(context))
                    .module(frameModule)
                    .stackTrace(data.getString(ReportField.STACK_TRACE)?.take(MAX_STACK_TRACE_LENGTH))
                    .message(errorMessage)
                    .code(errorCode)
                    .duration(crashDuration)
                    .deviceModel(data.getString(ReportField.PHONE_MODEL))
                    .filePath(frameFilepath)
                    .userAgent(AmpInfoCollector.getUserAgent())
                    .platform("ANDROID")
                    .packageName(context.packageName)
                    .fileName(frameFilename)
                    .lineNumber(frameLineno)
                    .functionName(frameFuncname)
                    .buildType(AmpInfoCollector.getBuildType().toString())
                    .deviceInfo(DeviceInfoUtil.getDeviceInfo(context))
                    .pageHistory(pageHistory)
                    .memoryInfo(memoryInfo.toString())
                    .putExtra("intentData", activityIntentData)
                    .putExtra("intentAction", activityIntentAction)
                    .putExtra("processName", processName)
                    .putExtra("memberSrl", memberSrl)
                    .putExtra("userAgent", userAgent)

            // Added only when the field holds a Boolean; otherwise no appBg extra is sent.
            val appBg = data.get(CustomReportField.PROCESS_BACKGROUND) as? Boolean
            if (appBg != null) {
                crashModel.putExtra("appBg", appBg)
            }
            crashModel
                    .putExtra("overrideDomain", overrideDomain)

            // The memberSrl and userAgent keys are skipped so the report-derived values put above
            // are kept; null values are sent as "".
            AmpInfoCollector.getProvidedInfo()?.entries?.forEach {
                if (it.key != "memberSrl" && it.key != "userAgent") {
                    crashModel.putExtra(it.key, it.value ?: "")
                }
            }

            // Runs only when a fallback is available and the report carries a non-empty used-A/B
            // JSON object.
            AmpInfoCollector.getAbFallback()?.let { abFallback ->
                if (abList.isNotEmpty()) {
                    try {
                        val jsonAbList = JSONObject(abList)
                        val jsonFallbackList = JSONObject(abFallback)
                        // Keep only the used experiments whose fallback value is "A"
                        val usedAbList = jsonAbList.keys().asSequence().map {
                            it to jsonAbList.getString(it)
                        }.toMap().filter {
                            // getString throws when the fallback lacks a used key, and the catch
                            // below then drops the whole abList extra.
                            jsonFallbackList.getString(it.key) == "A"
                        }
                        crashModel.putExtra("abList", JSONArray(usedAbList.map { mapOf("key" to it.key, "value" to it.value) }))
                    } catch (e: Exception) {
                        AmpReporter.reportError("Make used abList failure", e)
                    }
                }
            }

            // The date is added only for positive values and formatted in the default time zone
            // with a numeric offset; if domainInfo then fails to parse, the date extra already
            // added stays.
            try {
                if ((lastUpdateTime?.toLong() ?: 0L) > 0) {
                    val lastUpdateTimeInfo = Date(lastUpdateTime?.toLong() ?: 0)
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss XXX")
                    crashModel.putExtra("lastUpdateTime", simpleDateFormat.format(lastUpdateTimeInfo))
                }
                if (domainInfo.isNotEmpty()) {
                    val domainGroup = JSONObject(domainInfo)
                    crashModel.putExtra("domainInfo", domainGroup)
                }
            } catch (e: Exception) {
                AmpReporter.reportError("getDomainInfo Failed", e)
            }

            // Hands the finished model to the private overload along with the resolved memberSrl
            // and rollout.
            reportCrash(crashModel.build(), memberSrl, rollout)

            // The end breadcrumb is reached only when nothing above threw.
            AmpReporter.sendException("crash_log_collected", Throwable("reportCrash end"), null, rollout)
        } catch (e: Exception) {
            // Any failure is reported with ROLLOUT_PERCENT and swallowed, so no exception reaches
            // ACRA from this sender.
            AmpReporter.sendException("report failured", e, null, ROLLOUT_PERCENT)
        }
    }

    /**
     * Sends the event tagged with memberSrl; the callback's value is passed as the Throwable to
     * sendException, with the model's stackTrace as the message ("" when that entry is not a
     * String), and any exception raised there is ignored.
     */
    private fun reportCrash(crash: SystemException, memberSrl: String, rollout: Int?) {
        AmpEvent.EventSender().withModel(crash).withMemberSrl(memberSrl).send {
            try {
                AmpReporter.sendException(crash.mandatory["stackTrace"] as? String
                        ?: "", it, null, rollout)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * ACRA creates senders through this factory, and each create returns a new CrashReportSender.
     */
    class Factory : ReportSenderFactory {
        override fun create(context: Context, config: CoreConfiguration): ReportSender {
            return CrashReportSender()
        }
    }

    companion object {
        /**
         * 500 * 1024 = 512,000 characters, the cap on the stack trace sent in the model.
         */
        const val MAX_STACK_TRACE_LENGTH = 500 * 1024
        /**
         * The initial -1 means no report has been accepted yet in this process.
         */
        private val timeStamp: AtomicLong = AtomicLong(-1)
    }
}
