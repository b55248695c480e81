/*
 * Turns SSO flow events into schema models and sends each one through FluentLogger, one event per
 * call. Two mutable fields, traceId and ssoVersion, are shared by every log method and attached as
 * extras. setTraceId and setSsoVersion must therefore run before logging for those values to
 * appear. Every builder ends in sendLog.
 */
package com.telvilia.mobile.auth.logger

import com.telvilia.mobile.auth.schema.AppLoginAllowClick
import com.telvilia.mobile.auth.schema.AppLoginAllowImpression
import com.telvilia.mobile.auth.schema.MobileAuthSsoFailure
import com.telvilia.mobile.auth.schema.MobileAuthSsoPageView
import com.telvilia.mobile.auth.schema.MobileAuthSsoSuccess
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.logger.SchemaModel

class SsoLoggerImpl : SsoLogger {

    /**
     * Stays null until setTraceId is called. Until then, the success, page-view and failure events
     * send an empty string, while the terms events pass null to putExtra.
     */
    private var traceId: String? = null
    private var ssoVersion: String? = null

    override fun logSsoSuccess(applicationName: String?, referrer: String?, redirectUri: String?) {
        sendLog(
            MobileAuthSsoSuccess.Builder()
                .setApplicationName(applicationName)
                .setRedirectUri(redirectUri)
                .setReferrer(referrer)
                .putExtra("version", ssoVersion ?: "")
                .putExtra("traceId", traceId ?: "")
                .build()
        )
    }

    override fun logPageView(applicationName: String?, referrer: String?, redirectUri: String?, isLogin: Boolean) {
        sendLog(
            MobileAuthSsoPageView.Builder()
                .setApplicationName(applicationName)
                .setRedirectUri(redirectUri)
                .setReferrer(referrer)
                .setLogin(isLogin)
                .putExtra("version", ssoVersion ?: "")
                .putExtra("traceId", traceId ?: "")
                .build()
        )
    }

    /**
     * Carries the same fields as the page view, plus the caller's failReason string, which is set
     * unchanged.
     */
    override fun logSsoFailure(applicationName: String?, referrer: String?, redirectUri: String?, isLogin: Boolean, failReason: String) {
        sendLog(
            MobileAuthSsoFailure.Builder()
                .setApplicationName(applicationName)
                .setRedirectUri(redirectUri)
                .setReferrer(referrer)
                .setLogin(isLogin)
                .setFailReason(failReason)
                .putExtra("version", ssoVersion ?: "")
                .putExtra("traceId", traceId ?: "")
                .build()
        )
    }

    fun setTraceId(traceId: String) {
        this.traceId = traceId
    }

    fun setSsoVersion(ssoVersion: String) {
        this.ssoVersion = ssoVersion
    }

    /**
     * Each call creates a new event builder, logs exactly one model and sends it at once; no
     * batching happens here.
     */
    private fun sendLog(model: SchemaModel) {
        FluentLogger.createEventBuilder()
            .log(model)
            .send()
    }

    /**
     * The builder result is forced non-null with !!, so a null from build() throws a
     * NullPointerException and nothing is logged.
     */
    override fun logTermsView(applicationName: String?) {
        sendLog(
            AppLoginAllowImpression.builder()
                .setService(applicationName ?: "")
                .putExtra("version", ssoVersion)
                .putExtra("traceId", traceId)
                .build()!!
        )
    }

    /**
     * Accept and decline emit the same click model and differ only in setIsAllow: Y here, N in
     * logTermsDecline.
     */
    override fun logTermsAccept(applicationName: String?) {
        sendLog(
            AppLoginAllowClick.builder()
                .setService(applicationName ?: "")
                .setIsAllow("Y")
                .putExtra("version", ssoVersion)
                .putExtra("traceId", traceId)
                .build()!!
        )
    }

    override fun logTermsDecline(applicationName: String?) {
        sendLog(
            AppLoginAllowClick.builder()
                .setService(applicationName ?: "")
                .setIsAllow("N")
                .putExtra("version", ssoVersion)
                .putExtra("traceId", traceId)
                .build()!!
        )
    }
}
