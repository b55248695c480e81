/*
 * Turns biometric login and registration screen events into typed analytics events and passes each
 * one to the injected ILogInteractor. Methods that take domain and pageName strings map them to
 * each schema's Domain and PageName enums by matching `value`, and pass null when nothing matches.
 * The login-level methods take no arguments. Instead they read the mutable pageName, pageLocation
 * and sourceType properties, so callers must set those before calling them. Each method builds and
 * logs exactly one event, and those three properties are the only state kept between calls.
 */
package com.telvilia.mobile.platform.member.biometric.monitoring

import com.telvilia.mobile.platform.member.biometric.monitoring.schema.MemberLoginNativeBiometricCheckPage
import com.telvilia.mobile.platform.member.biometric.monitoring.schema.MemberLoginNativeBiometricCheckResult
import com.telvilia.mobile.platform.member.biometric.monitoring.schema.MemberLoginNativeBiometricRegisterCompleteImpression
import com.telvilia.mobile.platform.member.biometric.monitoring.schema.MemberLoginNativeBiometricRegisterErrorPopUpClick
import com.telvilia.mobile.platform.member.biometric.monitoring.schema.MemberLoginNativeBiometricRegisterErrorPopUpImpression
import com.telvilia.mobile.platform.member.biometric.monitoring.schema.MemberLoginNativeBiometricRegisterPopUpClick
import com.telvilia.mobile.platform.member.biometric.monitoring.schema.MemberLoginNativeBiometricRegisterPopUpClose
import com.telvilia.mobile.platform.member.biometric.monitoring.schema.MemberLoginNativeBiometricRegisterPopUpImpression
import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor
import com.telvilia.mobile.platform.member.schema.core.LoginLoginByOtherAccountClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginFailImpression
import com.telvilia.mobile.platform.member.schema.core.MemberLoginSuccessImpression
import com.telvilia.mobile.platform.member.schema.core.MemberLoginView

/**
 * The constructor is internal, so only code in the same module can create this class, and every
 * event it builds goes out through logInterator.log.
 */
class BiometricLoggerImpl internal constructor(private val logInterator: ILogInteractor) : BiometricLogger {

    /**
     * Read by the login click, fail, page-view, success and other-account methods, where null
     * leads to a "login" fallback; methods that declare their own pageName parameter shadow this
     * property.
     */
    override var pageName: String? = null

    /**
     * Forwarded unchanged, possibly null, by logBiometricLoginClick, logBiometricLoginPageView and
     * logLoginByOtherAccountClick.
     */
    override var pageLocation: String? = null

    /**
     * Forwarded unchanged, possibly null, by the login click, fail, page-view and success events.
     */
    override var sourceType: String? = null


    /**
     * Logs a check-page view; registerType is sent as the schema's biometricType.
     */
    override fun logBiometricCheckPageView(
        domain: String,
        pageName: String,
        registerType: String?
    ) {
        // firstOrNull returns the first entry whose value equals the string exactly, so matching
        // is case-sensitive: "Login" does not match an entry whose value is "login", and that
        // field becomes null.
        MemberLoginNativeBiometricCheckPage.Builder(
            domain = MemberLoginNativeBiometricCheckPage.Domain.entries.firstOrNull { it.value == domain },
            pageName = MemberLoginNativeBiometricCheckPage.PageName.entries.firstOrNull { it.value == pageName },
            biometricType = registerType
        ).build().also { logInterator.log(it) }
    }

    /**
     * checkResult is sent as the schema's action field and registerType as biometricType, both
     * unchanged.
     */
    override fun logBiometricCheckResult(
        domain: String,
        pageName: String,
        registerType: String?,
        checkResult: String?
    ) {
        MemberLoginNativeBiometricCheckResult.Builder(
            domain = MemberLoginNativeBiometricCheckResult.Domain.entries.firstOrNull { it.value == domain },
            pageName = MemberLoginNativeBiometricCheckResult.PageName.entries.firstOrNull { it.value == pageName },
            biometricType = registerType,
            action = checkResult
        ).build().also { logInterator.log(it) }
    }

    override fun logBiometricErrorPopupClick(
        domain: String,
        pageName: String,
        ignoreKey: String?
    ) {
        // Domain and page name go through the same exact-match lookup; ignoreKey is forwarded as
        // given, including null.
        MemberLoginNativeBiometricRegisterErrorPopUpClick.Builder(
            domain = MemberLoginNativeBiometricRegisterErrorPopUpClick.Domain.entries
                .firstOrNull { it.value == domain },
            pageName = MemberLoginNativeBiometricRegisterErrorPopUpClick.PageName.entries
                .firstOrNull { it.value == pageName },
            ignoreKey = ignoreKey
        ).build().also { logInterator.log(it) }
    }


    override fun logBiometricErrorPopupImpression(
        domain: String,
        pageName: String,
        errorKey: String?,
        errorMessage: String?
    ) {
        // errorKey is passed to the builder's ignoreKey parameter, so it lands in the same field
        // that the error-popup click event uses for ignoreKey.
        MemberLoginNativeBiometricRegisterErrorPopUpImpression.Builder(
            domain = MemberLoginNativeBiometricRegisterErrorPopUpImpression.Domain.entries
                .firstOrNull { it.value == domain },
            pageName = MemberLoginNativeBiometricRegisterErrorPopUpImpression.PageName.entries
                .firstOrNull { it.value == pageName },
            ignoreKey = errorKey,
        )
            .putExtra("errorMessage", errorMessage ?: "")
        .build().also { logInterator.log(it) }
    }

    /**
     * Unlike the parameterised methods, this one never sends a null page name, because an
     * unmatched value falls back to an enum entry.
     */
    override fun logBiometricLoginClick() {
        // For example, if pageName is null or "settings" and no entry has that value, the event
        // uses PageName.LOGIN.
        val parsedPageName = MemberLoginClick.PageName.entries.firstOrNull { it.value == pageName }
            ?: MemberLoginClick.PageName.LOGIN
        MemberLoginClick.Builder(
            pageName = parsedPageName,
            eventName = MemberLoginClick.EventName.CLICK_LOGIN,
            loginBy = MemberLoginClick.LoginBy.NATIVE_BIOMETRIC,
            sourceType = sourceType,
            pageLocation = pageLocation,
        ).build().also { logInterator.log(it) }
    }

    override fun logBiometricLoginFail() {
        // This schema takes a raw string, so any non-null pageName is sent verbatim even if the
        // enum-based events would not recognise it; only null becomes "login".
        val parsedPageName = pageName ?: "login"
        MemberLoginFailImpression.Builder(
            pageName = parsedPageName,
            eventName = MemberLoginFailImpression.EventName.LOGIN_FAIL,
            loginBy = MemberLoginFailImpression.LoginBy.NATIVE_BIOMETRIC,
            sourceType = sourceType,
        ).build().also { logInterator.log(it) }
    }

    override fun logBiometricLoginPageView() {
        // Same fallback as logBiometricLoginClick: an unmatched or null pageName gives
        // PageName.LOGIN.
        val parsedPageName = MemberLoginView.PageName.entries.firstOrNull { it.value == pageName }
            ?: MemberLoginView.PageName.LOGIN
        MemberLoginView.Builder(
            pageName = parsedPageName,
            loginBy = MemberLoginView.LoginBy.NATIVE_BIOMETRIC,
            sourceType = sourceType,
            pageLocation = pageLocation,
            viewType = "native"
        ).build().also { logInterator.log(it) }
    }

    override fun logBiometricLoginSuccess() {
        // As in logBiometricLoginFail, the raw string is used with "login" only for null, so a
        // success and a click logged with the same pageName can differ: for example, "home" stays
        // "home" here but may become LOGIN in the click event.
        val parsedPageName = pageName ?: "login"
        MemberLoginSuccessImpression.Builder(
            pageName = parsedPageName,
            eventName = MemberLoginSuccessImpression.EventName.LOGIN_SUCCESS,
            loginBy = MemberLoginSuccessImpression.LoginBy.NATIVE_BIOMETRIC,
            sourceType = sourceType,
        ).build().also { logInterator.log(it) }
    }

    override fun logBiometricRegisterCompleteImpression(
        sourceCase: String?
    ) {
        // Carries only sourceCase; no domain or page name is attached to this event.
        MemberLoginNativeBiometricRegisterCompleteImpression.Builder(
            sourceCase = sourceCase,
        ).build().also { logInterator.log(it) }
    }

    override fun logBiometricRegisterPopupClick(
        domain: String,
        pageName: String,
        action: String?,
        sourceCase: String?
    ) {
        // action and sourceCase pass through unchanged, while domain and pageName are resolved to
        // enum entries or null.
        MemberLoginNativeBiometricRegisterPopUpClick.Builder(
            domain = MemberLoginNativeBiometricRegisterPopUpClick.Domain.entries
                .firstOrNull { it.value == domain },
            pageName = MemberLoginNativeBiometricRegisterPopUpClick.PageName.entries
                .firstOrNull { it.value == pageName },
            action = action,
            sourceCase = sourceCase,
        ).build().also { logInterator.log(it) }
    }

    override fun logBiometricRegisterPopupClose(
        domain: String,
        pageName: String
    ) {
        // Only domain and page name are sent, each null when no entry matches.
        MemberLoginNativeBiometricRegisterPopUpClose.Builder(
            domain = MemberLoginNativeBiometricRegisterPopUpClose.Domain.entries
                .firstOrNull { it.value == domain },
            pageName = MemberLoginNativeBiometricRegisterPopUpClose.PageName.entries
                .firstOrNull { it.value == pageName },
        ).build().also { logInterator.log(it) }
    }

    override fun logBiometricRegisterPopupImpression(
        domain: String,
        pageName: String,
        sourceCase: String?
    ) {
        // sourceCase is forwarded as given, while domain and pageName use the same exact-match
        // lookup as the other popup events.
        MemberLoginNativeBiometricRegisterPopUpImpression.Builder(
            domain = MemberLoginNativeBiometricRegisterPopUpImpression.Domain.entries
                .firstOrNull { it.value == domain },
            pageName = MemberLoginNativeBiometricRegisterPopUpImpression.PageName.entries
                .firstOrNull { it.value == pageName },
            sourceCase = sourceCase,
        ).build().also { logInterator.log(it) }
    }

    override fun logLoginByOtherAccountClick() {
        // find behaves like firstOrNull here: a null or unmatched pageName falls back to the entry
        // whose value is "login", and if no entry has that value the field ends up null.
        LoginLoginByOtherAccountClick.Builder(
            pageName = LoginLoginByOtherAccountClick.PageName.entries
                .find { it.value == pageName } ?: LoginLoginByOtherAccountClick.PageName.entries
                .find { it.value == "login" },
            pageLocation = pageLocation,
            loginBy = "native_biometric"
        ).build()
            .also { logInterator.log(it) }
    }

    companion object {

    }

}
