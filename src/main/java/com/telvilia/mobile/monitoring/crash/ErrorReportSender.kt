/*
 * Turns each ACRA crash report into an ErrorLog and hands it to the ErrorCollector singleton. The
 * message and code come from the custom data that ReportInterceptor adds before collection starts.
 * The remaining extras are copied from standard report fields, plus the OS release read from the
 * device. ACRA creates this sender through the nested Factory, which CrashReporter lists in its
 * plugin loader.
 */
package com.telvilia.mobile.monitoring.crash

import android.content.Context
import android.os.Build
import com.telvilia.mobile.monitoring.ErrorCollector
import com.telvilia.mobile.monitoring.ErrorLog
import org.acra.ReportField
import org.acra.config.CoreConfiguration
import org.acra.data.CrashReportData
import org.acra.sender.ReportSender
import org.acra.sender.ReportSenderFactory
import org.json.JSONObject

/**
 * Second ACRA sender, sending each report as an ErrorLog. Unlike CrashReportSender it does not
 * check AmpInfoCollector.isEnabled(), skips no reports and sends the stack trace untruncated.
 */
internal class ErrorReportSender : ReportSender {
    override fun send(context: Context, data: CrashReportData) {
        // If CUSTOM_DATA is missing or is not a JSONObject, customData is null, and the message
        // and code below are both null.
        val customData = data.get(ReportField.CUSTOM_DATA.toString()) as? JSONObject
        // optString returns an empty string, not null, when the key is absent from a JSONObject
        // that is present.
        val errorMessage = customData?.optString(CustomReportField.ERROR_MESSAGE)
        val errorCode = customData?.optString(CustomReportField.ERROR_CODE)
        // The ReportField extras use the enum constant's string as their key; for example, the
        // phone model is stored under PHONE_MODEL.
        val errorLog = ErrorLog.Builder()
                .setProject("coupang_android_crash")
                .setCategory("appcrash")
                .setMessage(errorMessage)
                .setCode(errorCode)
                .setEncoder("crash")
                .putExtra(CustomReportField.OS_VERSION, Build.VERSION.RELEASE)
                .putExtra(CustomReportField.VERSION_NAME, data.getString(ReportField.APP_VERSION_NAME))
                .putExtra(CustomReportField.VERSION_CODE, data.getString(ReportField.APP_VERSION_CODE))
                .putExtra(CustomReportField.CRASH_LOG, data.getString(ReportField.STACK_TRACE))
                .putExtra(ReportField.PHONE_MODEL.toString(), data.getString(ReportField.PHONE_MODEL))
                .putExtra(ReportField.BRAND.toString(), data.getString(ReportField.BRAND))
                .putExtra(ReportField.USER_APP_START_DATE.toString(), data.getString(ReportField.USER_APP_START_DATE))
                .putExtra(ReportField.USER_CRASH_DATE.toString(), data.getString(ReportField.USER_CRASH_DATE))
                .build()
        ErrorCollector.getInstance().sendLogWithDomain(errorLog, true)
    }

    class Factory : ReportSenderFactory {
        /**
         * Returns a new sender on every call; neither context nor config is used.
         */
        override fun create(context: Context, config: CoreConfiguration): ReportSender {
            return ErrorReportSender()
        }
    }
}
