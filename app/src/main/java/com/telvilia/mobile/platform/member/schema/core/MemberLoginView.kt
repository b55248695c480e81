/*
 * Builds one immutable page-view log record for the member login screen and exposes it through
 * SchemaModel as an id, a version, a fixed-key mandatory map and an extra map. Callers create a
 * Builder with a PageName and a LoginBy (either may be null), set optional fields, then call
 * build, which turns both enums into their lowercase string values. The record's fields never
 * change after build; the mandatory map is rewritten from them on each read, while extra is the
 * builder's own map object handed over as is.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * 1640
 * view:member/page
 */
class MemberLoginView private constructor(
    private val pageName: String?,

    private val eventName: String?,

    private val source: String?,

    private val sourceType: String?,

    private val productId: Long?,

    private val itemId: Long?,

    private val vendorItemId: Long?,

    private val loginBy: String?,

    private val loginVisitKey: String?,

    private val targetAccounts: String?,

    private val topTextNudge: String?,

    private val pageLocation: String?,

    private val isMktProductView: Boolean?,

    private val mktSrc: String?,

    private val mktAdstag: String?,

    private val registerAccount: Boolean?,

    private val platformType: String?,

    private val defaultAccount: String?,

    private val loginType: String?,

    private val isCcmTarget: Boolean?,

    private val registerAutoLogin: Boolean?,

    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "1640"
    override val version: String = "10"

    // Filled again on every read
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            // The same map is reused and every key is overwritten, so repeated reads never grow
            // it; these first three entries are constant, so every record reports "member", "view"
            // and "page" whatever the input.
            put("domain", "member")
            put("logCategory", "view")
            put("logType", "page")
            // Every field is put even when null, so the map always holds all 24 keys; a record
            // built with only PageName.LOGIN shows "pageName" as "login" and "loginBy" as null
            // instead of leaving keys out.
            put("pageName", pageName)
            put("eventName", eventName)
            put("source", source)
            put("sourceType", sourceType)
            put("productId", productId)
            put("itemId", itemId)
            put("vendorItemId", vendorItemId)
            put("loginBy", loginBy)
            put("loginVisitKey", loginVisitKey)
            put("targetAccounts", targetAccounts)
            put("topTextNudge", topTextNudge)
            put("pageLocation", pageLocation)
            put("isMktProductView", isMktProductView)
            put("mktSrc", mktSrc)
            put("mktAdstag", mktAdstag)
            put("registerAccount", registerAccount)
            put("platformType", platformType)
            put("defaultAccount", defaultAccount)
            put("loginType", loginType)
            put("isCcmTarget", isCcmTarget)
            put("registerAutoLogin", registerAutoLogin)
        }

    companion object {}

    // Only the value string reaches the log: build stores loginBy?.value, so LoginBy.OTP becomes
    // "otp" and a null LoginBy stays null.
    enum class LoginBy(val value: String) {
        PASSWORD("password"),

        /**
         * OTP로 로그인
         */
        OTP("otp"),

        /**
         * 간편로그인
         */
        EASY_LOGIN("easy_login"),

        UNKNOWN("unknown"),

        /**
         * 네이티브 생체인증으로 로그인
         */
        NATIVE_BIOMETRIC("native_biometric")
    }

    // build stores pageName?.value, so SECURITY_AND_LOGIN is logged as "security_and_login".
    enum class PageName(val value: String) {
        LOGIN("login"),
        HOME("home"),
        SDP("sdp"),
        MCLP("mclp"),
        MLSDP("mlsdp"),
        SECURITY_AND_LOGIN("security_and_login")
    }

    // pageName and loginBy have no defaults and there is no @JvmOverloads, so every caller passes
    // both, even as null; only four fields have setters, so the rest are set through constructor
    // arguments or copy.
    data class Builder(
        private var pageName: PageName?,

        private var eventName: String? = null,

        private var source: String? = null,

        private var sourceType: String? = null,

        private var productId: Long? = null,

        private var itemId: Long? = null,

        private var vendorItemId: Long? = null,

        private var loginBy: LoginBy?,

        private var loginVisitKey: String? = null,

        private var targetAccounts: String? = null,

        private var topTextNudge: String? = null,

        private var pageLocation: String? = null,

        private var isMktProductView: Boolean? = null,

        private var mktSrc: String? = null,

        private var mktAdstag: String? = null,

        private var registerAccount: Boolean? = null,

        private var platformType: String? = null,

        private var defaultAccount: String? = null,

        private var loginType: String? = null,

        private var isCcmTarget: Boolean? = null,

        private var registerAutoLogin: Boolean? = null,

        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },

        /** 사용하지 않는 필드. */
        private var ignoredField: Boolean? = null
    ) {
        fun setEventName(eventName: String?): Builder {
            this.eventName = eventName
            return this
        }

        // Any non-null value is accepted, and a repeated key keeps the later value.
        fun putExtra(key: String, value: Any): Builder {
            extra[key] = value
            // The marker is written only here, so a builder that never calls putExtra has no
            // "fromSourceNew" unless its constructor map held one.
            extra["fromSourceNew"] = "native"
            return this
        }

        fun setLoginVisitKey(loginVisitKey: String?): Builder {
            this.loginVisitKey = loginVisitKey
            return this
        }

        fun setSource(source: String?): Builder {
            this.source = source
            return this
        }

        fun setSourceType(sourceType: String?): Builder {
            this.sourceType = sourceType
            return this
        }

        // Each call makes a new record from the current values, but all records share the
        // builder's extra map, so a later putExtra also shows up in records already built.
        fun build(): MemberLoginView {
            return MemberLoginView(
                pageName = pageName?.value,
                eventName = eventName,
                source = source,
                sourceType = sourceType,
                productId = productId,
                itemId = itemId,
                vendorItemId = vendorItemId,
                loginBy = loginBy?.value,
                loginVisitKey = loginVisitKey,
                targetAccounts = targetAccounts,
                topTextNudge = topTextNudge,
                pageLocation = pageLocation,
                isMktProductView = isMktProductView,
                mktSrc = mktSrc,
                mktAdstag = mktAdstag,
                registerAccount = registerAccount,
                platformType = platformType,
                defaultAccount = defaultAccount,
                loginType = loginType,
                isCcmTarget = isCcmTarget,
                registerAutoLogin = registerAutoLogin,
                extra = extra
            )
        }
    }
}
