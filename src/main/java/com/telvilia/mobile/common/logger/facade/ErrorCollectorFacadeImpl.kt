/*
 * Turns each kind of app failure into one structured ErrorLog and sends it to the ErrorCollector
 * instance. The one exception is startActionCrashlyticsCollect, which passes the throwable to the
 * crash reporting wrapper. Every other method uses the same builder chain: project, log name,
 * message, error type, an optional error code and extra fields, then build and
 * requireInstance().sendLog. The injected preferences, device info and user supply version, model
 * and pcid fields for the crash and network logs. Apart from the network-type lookup, nothing here
 * catches failures from the builder or the send.
 */
package com.telvilia.mobile.common.logger.facade

import android.content.Context
import android.os.Build
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPreference
import com.telvilia.mobile.common.util.DeviceInfoProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.monitoring.ErrorCollector
import com.telvilia.mobile.monitoring.ErrorLog

class ErrorCollectorFacadeImpl constructor(
    private val applicationContext: Context,
    private val deviceUser: DeviceUser,
    private val appInfoSharedPref: AppInfoSharedPreference,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val crashlyticsWrapper: CrashlyticsWrapper
) : IErrorCollectorFacade {

    /**
     * catchName is appended to a fixed project prefix by string concatenation, so a catchName of
     * "Foo" adds "Foo" to the end, and a null one adds the text "null".
     */
    override fun startActionCatchExceptionCollect(project: String?, crashLog: String?, catchName: String?, param: String?) {
        // Stays "unknown" if the lookup below throws, so a network query failure never stops the
        // crash log from being sent.
        var netTypeStr = "unknown"
        try {
            netTypeStr = NetworkInfoUtil.getNetworkTypeName(applicationContext)
        } catch (e: Exception) {
            L.d("ErrorCollectorFacade", e.message)
        }

        // Carries the same device and version fields as startActionHttpError, plus param and
        // network_type, which the HTTP log lacks.
        val log = ErrorLog.createProjectChain()
            .project("coupang_catch_" + catchName)
            .logName("appcrash")
            .message(project)
            .errorType("crash")
            .addField("crashLog", crashLog)
            .addField("os_version", Build.VERSION.RELEASE)
            .addField("version_name", appInfoSharedPref.appCurrentVersion)
            .addField("version_code", appInfoSharedPref.appCurrentVersionCode.toString())
            .addField("PHONE_MODEL", deviceInfoProvider.deviceModel)
            .addField("BRAND", Build.BRAND)
            .addField("pcid", deviceUser.pcid)
            .addField("param", param)
            .addField("network_type", netTypeStr)
            .build()

        ErrorCollector.requireInstance().sendLog(log)
    }

    /**
     * The message lists className, referrer and scheme in that order; for className "A", referrer
     * "r" and scheme "s" it reads "[Android] A r s".
     */
    override fun startActionCategoryInfoError(className: String, errorInfo: String?, scheme: String, referrer: String) {
        val log = ErrorLog.createProjectChain()
            .project("coupang_android_category")
            .logName("applog_category")
            .message("[Android] $className $referrer $scheme")
            .errorType("categoryInfoError")
            .addField("class_name", className)
            .addField("scheme", scheme)
            .addField("error_info", errorInfo)
            .addField("referrer", referrer)
            .build()

        ErrorCollector.requireInstance().sendLog(log)
    }

    override fun startActionCrashlyticsCollect(throwable: Throwable) {
        // Goes only to the crash reporting wrapper; no ErrorLog is built and ErrorCollector is not
        // used.
        crashlyticsWrapper.logException(throwable)
    }

    /**
     * domain is appended to the project prefix, so each domain reports under its own project.
     * statusCode becomes the error code as text, for example 503 becomes "503".
     */
    override fun startActionHttpError(statusCode: Int, project: String?, crashLog: String?, url: String?, domain: String) {
        val log = ErrorLog.createProjectChain()
            .project("coupang_android_net_$domain")
            .logName("appcrash")
            .message(project)
            .errorCode(statusCode.toString())
            .errorType("network")
            .addField("url", url)
            .addField("crashLog", crashLog)
            .addField("os_version", Build.VERSION.RELEASE)
            .addField("version_name", appInfoSharedPref.appCurrentVersion)
            .addField("version_code", appInfoSharedPref.appCurrentVersionCode.toString())
            .addField("PHONE_MODEL", deviceInfoProvider.deviceModel)
            .addField("BRAND", Build.BRAND)
            .addField("pcid", deviceUser.pcid)
            .build()

        ErrorCollector.requireInstance().sendLog(log)
    }

    override fun startActionHttpErrorStatus(statusCode: Int, statusMessage: String, url: String) {
        // The message joins statusMessage and url with no separator, so "Not Found" and "/a" give
        // "Not Found/a".
        val log = ErrorLog.createProjectChain()
            .project("coupang_android")
            .logName("applog")
            .message(statusMessage + url)
            .errorCode(statusCode.toString())
            .errorType("errorHttpStatus")
            .addField("url", url)
            .build()

        ErrorCollector.requireInstance().sendLog(log)
    }

    override fun startActionJsonErrorResponse(code: String?, rmessage: String, url: String) {
        // code is nullable and is passed to errorCode as it is. This log differs from the web view
        // one only in its error type.
        val log = ErrorLog.createProjectChain()
            .project("coupang_android")
            .logName("applog")
            .message(rmessage + url)
            .errorCode(code)
            .errorType("errorJsonResponse")
            .addField("url", url)
            .build()

        ErrorCollector.requireInstance().sendLog(log)
    }

    override fun startActionListItemViewError(className: String, viewType: String, errorInfo: String?) {
        val log = ErrorLog.createProjectChain()
            .project("coupang_android_plp")
            .logName("applog_plp")
            .message("[Android] $className $viewType")
            .errorType("listItemViewError")
            .addField("class_name", className)
            .addField("view_type", viewType)
            .addField("error_info", errorInfo)
            .build()

        ErrorCollector.requireInstance().sendLog(log)
    }

    override fun startActionOnWebViewReceivedErrorResponse(code: String?, rmessage: String, url: String) {
        // Same fixed project, log name and fields as the JSON error log; only the errorType
        // "errorWebView" tells the two apart.
        val log = ErrorLog.createProjectChain()
            .project("coupang_android")
            .logName("applog")
            .message(rmessage + url)
            .errorCode(code)
            .errorType("errorWebView")
            .addField("url", url)
            .build()

        ErrorCollector.requireInstance().sendLog(log)
    }

    override fun startActionWiselogFormatError(errorInfo: String, action: String?) {
        // No error code is set here, and the nullable action is sent as the only extra field.
        val log = ErrorLog.createProjectChain()
            .project("coupang_android")
            .logName("applog")
            .message("[Wiselog Exception] $errorInfo")
            .errorType("wiselogError")
            .addField("action", action)
            .build()

        ErrorCollector.requireInstance().sendLog(log)
    }
}
