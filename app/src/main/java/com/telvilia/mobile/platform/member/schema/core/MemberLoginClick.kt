/*
 * Describes one login-screen click as a log record for SchemaModel. The Builder holds its fields
 * as mutable vars, and three of them use the nested enums. build() turns each enum into its string
 * value and passes everything to the private constructor. The mandatory getter then writes those
 * values under fixed keys, together with constant domain, category and type entries. Non-schema
 * keys travel separately in extra, which the builder and every instance it builds share as a
 * single map.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

public class MemberLoginClick private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val source: String?,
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
    private val loginVisitKey: String?,
    private val topTextNudge: String?,
    private val countryCode: String?,
    private val pageLocation: String?,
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
) :
    SchemaModel {
    private val schemaId: String = "1645"

    private val schemaVersion: String = "12"

    override val id: String
        get() = schemaId

    // The getter fills one persistent map in place, so every read returns the same object with the
    // same keys overwritten. For example, Builder(PageName.LOGIN, EventName.LOGIN_CLICK, loginBy =
    // LoginBy.OTP).build() yields pageName "login", eventName "login_click", loginBy "otp", domain
    // "member", and null for every unset field.
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "member")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", pageName)
            put("eventName", eventName)
            put("source", source)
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
            put("loginVisitKey", loginVisitKey)
            put("topTextNudge", topTextNudge)
            put("countryCode", countryCode)
            put("pageLocation", pageLocation)
            put("isMktProductView", isMktProductView)
            put("mktSrc", mktSrc)
            put("mktAdstag", mktAdstag)
            put("registerAccount", registerAccount)
            put("loginType", loginType)
            put("isCcmTarget", isCcmTarget)
            put("registerAutoLogin", registerAutoLogin)
            put("autoOtpType", autoOtpType)
            put("easyLoginAccountType", easyLoginAccountType)
        }

    override val version: String
        get() = schemaVersion

    // pageName, eventName and loginBy have no defaults, so each constructor call must pass them,
    // although null is accepted. Because Builder is a data class, copy() gives the new builder the
    // same extra map instance rather than a separate one.
    public data class Builder(
        private var pageName: PageName?,
        private var eventName: EventName?,
        private var source: String? = null,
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
        private var loginVisitKey: String? = null,
        private var topTextNudge: String? = null,
        private var countryCode: String? = null,
        private var pageLocation: String? = null,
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
        // A null enum stays null through ?.value, and a set enum becomes its lowercase string.
        // Every other field is passed unchanged. The builder's own extra map goes to the instance,
        // so calling build() twice gives two objects that share one extra map.
        public fun build(): MemberLoginClick = MemberLoginClick(
            pageName?.value,
            eventName?.value,
            source,
            sourceType,
            productId,
            itemId,
            vendorItemId,
            sdpVisitKey,
            isAutoLogin,
            loginBy?.value,
            selectedAccount,
            personalAccounts,
            businessAccounts,
            loginVisitKey,
            topTextNudge,
            countryCode,
            pageLocation,
            isMktProductView,
            mktSrc,
            mktAdstag,
            registerAccount,
            loginType,
            isCcmTarget,
            registerAutoLogin,
            autoOtpType,
            easyLoginAccountType,
            extra
        )

        /**
         * For non mandatory fields, we give an option to add it as extra
         */
        public fun addExtra(key: String, value: Any): Builder {
            // Writing an existing key replaces its earlier value. Since the map is shared with
            // instances already built, a key added after build() also appears in their extra. The
            // value parameter is non-null, so extra can only get nulls through the constructor's
            // map.
            extra[key] = value
            return this
        }

        // Passing null clears a previously set value, and mandatory then reports the isAutoLogin
        // key as null.
        public fun setIsAutoLogin(value: Boolean?): Builder {
            isAutoLogin = value
            return this
        }

        // Like setIsAutoLogin, this overwrites any earlier value, and null clears it.
        public fun setLoginVisitKey(value: String?): Builder {
            loginVisitKey = value
            return this
        }

    }

    public companion object

    // The value strings are what mandatory emits under eventName. AUTO_ATTEMPT_LOGIN shares its
    // string with LoginBy.AUTO_ATTEMPT_LOGIN, so the two keys can carry the same text.
    public enum class EventName(public val `value`: String) {
        CLICK_LOGIN(`value` = "click_login"),
        FIND_ID_PASSWORD_CLICK(`value` = "find_id_password_click"),
        SIGNUP_CLICK(`value` = "signup_click"),
        CONTINUE_CLICK(`value` = "continue_click"),
        LOGIN_CLICK(`value` = "login_click"),
        BACK_CLICK(`value` = "back_click"),
        ACCOUNT_LOGIN_CLICK(`value` = "account_login_click"),
        AUTO_ATTEMPT_LOGIN(`value` = "auto_attempt_login"),
    }

    // build() writes the value under the loginBy key. A record can combine any LoginBy with any
    // EventName, because build() never checks them against each other.
    public enum class LoginBy(public val `value`: String) {
        PASSWORD(`value` = "password"),
        OTP(`value` = "otp"),
        PHONE(`value` = "phone"),
        SIMPLE(`value` = "simple"),
        QRCODE(`value` = "qrcode"),
        OAUTH_APPLE(`value` = "oauth_apple"),
        EASY_LOGIN(`value` = "easy_login"),
        BIOMETRIC(`value` = "biometric"),
        PHONE_PASSWORD(`value` = "phone_password"),
        NATIVE_BIOMETRIC(`value` = "native_biometric"),
        AUTO_ATTEMPT_LOGIN(`value` = "auto_attempt_login"),
    }

    // MEMBER's string is the same as the constant domain value, but the two are written under
    // separate keys.
    public enum class PageName(public val `value`: String) {
        MEMBER(`value` = "member"),
        HOME(`value` = "home"),
        LOGIN(`value` = "login"),
        SDP(`value` = "sdp"),
        MCLP(`value` = "mclp"),
        MLSDP(`value` = "mlsdp"),
        SECURITY_AND_LOGIN(`value` = "security_and_login"),
    }
}
