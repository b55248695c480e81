/*
 * Describes a member-domain impression log event for a successful login, as a SchemaModel with a
 * fixed id and version. Callers set up a nested Builder: three required constructor values, plus
 * optional fields given as default arguments or through chainable with-methods. They then call
 * build, which turns the EventName and LoginBy enums into their string values. On every read of
 * mandatory, the resulting fields are written into a shared map next to constant domain and
 * category entries. The extra map is exposed as the caller supplied it.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * The private constructor makes the Builder the only way to create an instance; every field is
 * nullable, and a null one still shows up in mandatory as a key mapped to null.
 */
class MemberLoginSuccessImpression private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val passwordShowing: String?,
    private val sourceType: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val sdpVisitKey: String?,
    private val isAutoLogin: Boolean?,
    private val loginBy: String?,
    private val selectedAccount: String?,
    private val personalAccounts: String?,
    private val businessAccounts: String?,
    private val isCaptcha: Boolean?,
    private val loginVisitKey: String?,
    private val topTextNudge: String?,
    private val countryCode: String?,
    private val isMktProductView: Boolean?,
    private val mktSrc: String?,
    private val mktAdstag: String?,
    private val registerAccount: Boolean?,
    private val loginType: String?,
    private val isCcmTarget: Boolean?,
    private val registerAutoLogin: Boolean?,
    private val autoOtpType: String?,
    private val easyLoginAccountType: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "1644"
    override val version: String = "11"
    override val mandatory: Map<String, Any?>
        get() {
            // Each read puts every key again into the same map instance, overwriting earlier
            // values, so a previously returned map is refreshed rather than copied; mutableMapOf
            // is backed by a LinkedHashMap, so keys keep the order of their first put.
            mandatoryMap.apply {
                put("domain", "member" as String)
                put("logCategory", "impression" as String)
                put("logType", "impression" as String)
                // Unlike the phone verification error event, pageName and eventName vary per
                // instance; eventName holds the enum's string, e.g. "email_login_success".
                put("pageName", pageName)
                put("eventName", eventName)
                put("passwordShowing", passwordShowing)
                put("sourceType", sourceType)
                put("productId", productId)
                put("itemId", itemId)
                put("vendorItemId", vendorItemId)
                put("sdpVisitKey", sdpVisitKey)
                put("isAutoLogin", isAutoLogin)
                put("loginBy", loginBy)
                put("selectedAccount", selectedAccount)
                put("personalAccounts", personalAccounts)
                put("businessAccounts", businessAccounts)
                put("isCaptcha", isCaptcha)
                put("loginVisitKey", loginVisitKey)
                put("topTextNudge", topTextNudge)
                put("countryCode", countryCode)
                put("isMktProductView", isMktProductView)
                put("mktSrc", mktSrc)
                put("mktAdstag", mktAdstag)
                put("registerAccount", registerAccount)
                put("loginType",loginType)
                put("isCcmTarget",isCcmTarget)
                put("registerAutoLogin",registerAutoLogin)
                put("autoOtpType",autoOtpType)
                put("easyLoginAccountType", easyLoginAccountType)
            }
            return mandatoryMap
        }

    // Limits the event name to two choices; build stores value, so EMAIL_LOGIN_SUCCESS yields
    // eventName "email_login_success" in mandatory.
    enum class EventName(val value: String) {
        LOGIN_SUCCESS("login_success"),
        EMAIL_LOGIN_SUCCESS("email_login_success"),
    }

    // build sends value as written, so casing follows this list: SSO is sent as "SSO", while every
    // other constant is lower snake case.
    enum class LoginBy(val value: String) {
        PASSWORD("password"),
        OTP("otp"),
        PHONE("phone"),
        SIMPLE("simple"),
        QRCODE("qrcode"),
        OAUTH_APPLE("oauth_apple"),
        EASY_LOGIN("easy_login"),
        BIOMETRIC("biometric"),
        NATIVE_BIOMETRIC("native_biometric"),
        SSO("SSO"),
        AUTO_ATTEMPT_LOGIN("auto_attempt_login"),
    }

    // pageName, eventName and loginBy have no default and must be passed, though null is accepted;
    // the other fields default to null, and extra defaults to a new map whose getValue returns
    // null for missing keys instead of throwing.
    data class Builder(
        private var pageName: String?,
        private var eventName: EventName?,
        private var passwordShowing: String? = null,
        private var sourceType: String? = null,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var isAutoLogin: Boolean? = null,
        private var loginBy: LoginBy?,
        private var selectedAccount: String? = null,
        private var personalAccounts: String? = null,
        private var businessAccounts: String? = null,
        private var isCaptcha: Boolean? = null,
        private var loginVisitKey: String? = null,
        private var topTextNudge: String? = null,
        private var countryCode: String? = null,
        private var isMktProductView: Boolean? = null,
        private var mktSrc: String? = null,
        private var mktAdstag: String? = null,
        private var registerAccount: Boolean? = null,
        private var loginType: String? = null,
        private var isCcmTarget: Boolean? = null,
        private var registerAutoLogin: Boolean? = null,
        private var autoOtpType: String? = null,
        private var easyLoginAccountType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // Shorthand taking only the fields that have no default
        constructor(pageName: String?, eventName: EventName?, loginBy: LoginBy?) : this(
            pageName = pageName,
            eventName = eventName,
            loginBy = loginBy,
            ignoredField = null
        )

        // Each with-method changes this builder and returns it through apply, so calls can be
        // chained; fields without such a method, such as productId or isCaptcha, can be set only
        // through the primary constructor.
        fun withLoginType(loginType: String?) = apply {
            this.loginType = loginType
        }

        fun withCcmTarget(isCcmTarget: Boolean?) = apply {
            this.isCcmTarget = isCcmTarget
        }

        fun withRegisterAutoLogin(registerAutoLogin: Boolean?) = apply {
            this.registerAutoLogin = registerAutoLogin
        }

        fun withAutoLogin(isAutoLogin: Boolean?) = apply {
            this.isAutoLogin = isAutoLogin
        }

        fun withMktSrc(mktSrc: String?) = apply {
            this.mktSrc = mktSrc
        }

        fun withMktAdstag(mktAdstag: String?) = apply {
            this.mktAdstag = mktAdstag
        }

        fun withSelectedAccount(selectedAccount: String?) = apply {
            this.selectedAccount = selectedAccount
        }

        fun withMktProductView(isMktProductView: Boolean?) = apply {
            this.isMktProductView = isMktProductView
        }

        fun withLoginVisitKey(loginVisitKey: String?) = apply {
            this.loginVisitKey = loginVisitKey
        }

        fun withEasyLoginAccountType(easyLoginAccountType: String?) = apply {
            this.easyLoginAccountType = easyLoginAccountType
        }

        // Enums are mapped with safe calls, so a null EventName or LoginBy becomes a null string
        // instead of failing, e.g. LoginBy.OAUTH_APPLE becomes "oauth_apple"; the builder is not
        // reset, and extra is passed as the same map object, so builds from one builder share it.
        fun build() = MemberLoginSuccessImpression(
            pageName = pageName,
            eventName = eventName?.value,
            passwordShowing = passwordShowing,
            sourceType = sourceType,
            productId = productId,
            itemId = itemId,
            vendorItemId = vendorItemId,
            sdpVisitKey = sdpVisitKey,
            isAutoLogin = isAutoLogin,
            loginBy = loginBy?.value,
            selectedAccount = selectedAccount,
            personalAccounts = personalAccounts,
            businessAccounts = businessAccounts,
            isCaptcha = isCaptcha,
            loginVisitKey = loginVisitKey,
            topTextNudge = topTextNudge,
            countryCode = countryCode,
            isMktProductView = isMktProductView,
            mktSrc = mktSrc,
            mktAdstag = mktAdstag,
            registerAccount = registerAccount,
            loginType = loginType,
            isCcmTarget = isCcmTarget,
            registerAutoLogin = registerAutoLogin,
            autoOtpType = autoOtpType,
            easyLoginAccountType = easyLoginAccountType,
            extra = extra
        )
    }

    // Has no members; declaring it lets companion extension functions be written for this class,
    // which Kotlin allows only when a companion exists.
    companion object
}
