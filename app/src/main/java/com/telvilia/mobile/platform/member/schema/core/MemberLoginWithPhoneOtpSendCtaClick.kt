/*
 * Builds one click-event log record for the CTA in the phone-OTP send area of member login and
 * exposes it through SchemaModel. The Builder takes a PageName plus optional fields, and build
 * converts the enum to its string value. The mandatory map is refilled from the immutable fields
 * on each read, with every key present even when its value is null.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * 10623, (member/event/member_login_with_phone_otp_send_cta_click) : OTP 발송 영역 내 CTA 클릭
 */
class MemberLoginWithPhoneOtpSendCtaClick private constructor(
    private val pageName: String?,

    private val sourceType: String?,

    private val loginVisitKey: String?,

    private val countryCode: String?,

    private val pageLocation: String?,

    override val extra: Map<String, Any?>,

    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "10623"
    override val version: String = "4"

    // Filled again on every read
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "member")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", pageName)
            // Here eventName is a constant rather than a builder field, so every record carries
            // the same event name.
            put("eventName", "member_login_with_phone_otp_send_cta_click")
            put("sourceType", sourceType)
            put("loginVisitKey", loginVisitKey)
            put("countryCode", countryCode)
            put("pageLocation", pageLocation)
        }

    companion object {}

    // build stores pageName?.value, so MEMBER_LOGIN_SELECT_METHOD is logged as
    // "member_login_select_method" and a null PageName stays null.
    enum class PageName(val value: String) {
        MEMBER_LOGIN_WITH_PHONE("member_login_with_phone"),
        LOGIN("login"),
        MEMBER_LOGIN_AKAMAI_CAPTCHA("member_login_akamai_captcha"),
        MEMBER_LOGIN_SELECT_METHOD("member_login_select_method"),
    }

    // @JvmOverloads lets Java callers omit trailing defaulted arguments, but pageName has no
    // default and must always be passed. sourceType and pageLocation have no setters and come only
    // from constructor arguments or copy. With no putExtra, extra holds only what the caller's map
    // holds.
    data class Builder @JvmOverloads constructor(
        private var pageName: PageName?,

        private var sourceType: String? = null,

        private var loginVisitKey: String? = null,

        private var countryCode: String? = null,

        private var pageLocation: String? = null,

        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },

        /** 사용하지 않는 필드. */
        private var ignoredField: Boolean? = null
    ) {
        fun setCountryCode(countryCode: String?): Builder {
            this.countryCode = countryCode
            return this
        }

        fun setLoginVisitKey(loginVisitKey: String?): Builder {
            this.loginVisitKey = loginVisitKey
            return this
        }

        // The record keeps the builder's extra map object, so later changes to that map appear in
        // it.
        fun build(): MemberLoginWithPhoneOtpSendCtaClick {
            return MemberLoginWithPhoneOtpSendCtaClick(
                pageName = pageName?.value,
                sourceType = sourceType,
                loginVisitKey = loginVisitKey,
                countryCode = countryCode,
                pageLocation = pageLocation,

                extra = extra
            )
        }
    }
}
