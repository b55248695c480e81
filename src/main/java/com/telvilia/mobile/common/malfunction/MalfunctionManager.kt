/*
 * Builds and sends malfunction error logs. Callers first get a reason, either from toReason for a
 * network error or from a MalfunctionReasonType constant. They then call report, which adds OS,
 * app version and device user details and hands a single ErrorLog to ErrorCollector.
 */
package com.telvilia.mobile.common.malfunction

import android.os.Build
import com.telvilia.mobile.common.files.AppInfoSharedPref
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.monitoring.ErrorCollector
import com.telvilia.mobile.monitoring.ErrorLog
import com.telvilia.mobile.network.core.error.AuthorizationError
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.core.error.HttpStatusError
import com.telvilia.mobile.network.core.error.ParseError
import com.telvilia.mobile.network.core.error.TimeoutError
import com.google.gson.Gson

object MalfunctionManager {

    /**
     * One shared Gson instance serializes the post data for every report.
     */
    private val gson = Gson()

    /**
     * HttpNetworkError를 MalfunctionReason으로 변환
     */
    @JvmStatic
    fun toReason(error: HttpNetworkError?): MalfunctionReasonType.MalfunctionReason {
        // A missing error cannot be classified, so it becomes Unknown.
        if (error == null) return MalfunctionReasonType.Unknown.toReason()
        // Both status error types carry the status code, so a 404 yields HttpStatusError:404, and
        // any unlisted error type falls back to ConnectionError.
        return when (error) {
            is AuthorizationError -> MalfunctionReasonType.HttpStatusError.toReasonWithExtra(error.statusCode.toString())
            is HttpStatusError -> MalfunctionReasonType.HttpStatusError.toReasonWithExtra(error.statusCode.toString())
            is ParseError -> MalfunctionReasonType.ParseError.toReason()
            is TimeoutError -> MalfunctionReasonType.Timeout.toReason()
            else -> MalfunctionReasonType.ConnectionError.toReason()
        }
    }

    /**
     * ErrorLog를 생성해서 ErrorCollector에 전달
     */
    @JvmStatic
    @JvmOverloads
    fun report(
        domain: String?,
        operation: String?,
        reason: MalfunctionReasonType.MalfunctionReason,
        detail: String?,
        url: String? = null,
        postData: Any? = null
    ) {
        // The first tag joins the domain, operation and reason text, so pay, order and Timeout
        // give acme_android_malfunction_pay_order_Timeout. A null domain or operation appears in
        // the tag as the word null.
        val errorLog = ErrorLog.builder()
            .tag("acme_android_malfunction_${domain}_${operation}_$reason")
            .tag("applog")
            .operation(operation)
            .domain(domain)
            .extra("os_version", Build.VERSION.RELEASE)
            .extra("version_name", AppInfoSharedPref.getAppCurrentVersion())
            .extra("version_code", AppInfoSharedPref.getAppCurrentVersionCode().toString())
            .extra("reason", reason.toString())
            .extra("detail", detail)
            .extra("url", url)
            .extra("postData", serializePostData(postData))
            .extra("pcid", ModuleManager.get(CommonModule.DEVICE_USER).pcid)
            .build()

        ErrorCollector.getInstance().collect(errorLog)
    }

    /**
     * postData를 직렬화 - Map은 그대로, 그 외 객체는 JSON으로 변환
     */
    private fun serializePostData(postData: Any?): String? {
        return try {
            // A Map passes through to its own toString, such as {id=1}, and other objects become
            // Gson JSON. Any serialization failure sets the field to null instead of breaking the
            // report.
            val serialized: Any? = when (postData) {
                is Map<*, *> -> postData
                null -> null
                else -> gson.toJson(postData)
            }
            serialized?.toString()
        } catch (e: Exception) {
            null
        }
    }
}
