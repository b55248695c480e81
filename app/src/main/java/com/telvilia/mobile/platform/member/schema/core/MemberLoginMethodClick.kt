/*
 * Builds member-domain click records for choosing a login method, for the SchemaModel logger. A
 * Builder holds the EventName and LoginBy enums plus three optional strings. Only loginVisitKey
 * can be changed after construction, and build() turns the enums into their strings. Each read of
 * mandatory writes those values into one shared map, along with the fixed domain, the event
 * category, the click type and the page name "login".
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

public class MemberLoginMethodClick private constructor(
    eventName: String?,
    loginBy: String?,
    sourceType: String?,
    loginVisitKey: String?,
    pageLocation: String?,
    override val extra: Map<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault{null}
): SchemaModel {
    private val schemaId: String = "11865"
    private val schemaVersion: String = "3"
    private val eventName: String?
    private val loginBy: String?
    private val sourceType: String?
    private val loginVisitKey: String?
    private val pageLocation: String?

    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    public companion object

    // Only the value strings reach the log. For example, MEMBER_LOGIN_PASSWORD_LOGIN_CLICK is
    // logged as "member_login_password_login_click".
    public enum class EventName(public val `value`: String) {
        MEMBER_LOGIN_METHOD_CLICK("member_login_method_click"),
        MEMBER_LOGIN_PASSWORD_LOGIN_CLICK("member_login_password_login_click")
    }

    public enum class LoginBy(public val `value`: String) {
        PASSWORD("password"),
        OTP("otp"),
        QRCODE("qrcode")
    }

    // sourceType and pageLocation have no setters, so they are set only through these constructor
    // arguments. eventName and loginBy have no defaults and must be passed, even when null.
    public class Builder(
        eventName: EventName?,
        loginBy: LoginBy?,
        sourceType: String? = null,
        loginVisitKey: String? = null,
        pageLocation: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault{null},
        private var ignoredField: Boolean? = null
    ) {
        private var eventName: EventName?

        private var loginBy: LoginBy?

        private var sourceType: String?

        private var loginVisitKey: String?

        private var pageLocation: String?

        init {
            this.eventName = eventName
            this.loginBy = loginBy
            this.sourceType = sourceType
            this.loginVisitKey = loginVisitKey
            this.pageLocation = pageLocation
        }

        // Lets callers give just the two enums, leaving sourceType, loginVisitKey, pageLocation
        // and extra at their defaults.
        public constructor(
            eventName: EventName?,
            loginBy: LoginBy?
        ) : this(eventName, loginBy, ignoredField = null)

        // Returns the same builder for chaining, and a null argument clears a visit key set
        // earlier.
        fun setLoginVisitKey(loginVisitKey: String?): Builder {
            this.loginVisitKey = loginVisitKey
            return this
        }

        // For example, Builder(EventName.MEMBER_LOGIN_METHOD_CLICK, LoginBy.OTP) builds a record
        // with eventName "member_login_method_click", loginBy "otp" and the other three strings
        // null.
        fun build(): MemberLoginMethodClick = MemberLoginMethodClick(
            eventName = eventName?.`value`, 
            loginBy = loginBy?.`value`, 
            sourceType = sourceType, 
            loginVisitKey = loginVisitKey, 
            pageLocation = pageLocation,
            extra = extra,
        )

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false
            if (eventName != other.eventName) return false
            if (loginBy != other.loginBy) return false
            if (sourceType != other.sourceType) return false
            if (loginVisitKey != other.loginVisitKey) return false
            if (pageLocation != other.pageLocation) return false
            if (extra != other.extra) return false
            if (ignoredField != other.ignoredField) return false

            return true
        }

        // Folds the seven compared fields with a multiplier of 31, counting each null as 0, so
        // builders that are equal produce equal hashes.
        public override fun hashCode(): Int {
            var result = eventName?.hashCode() ?: 0
            result = 31 * result + (loginBy?.hashCode() ?: 0)
            result = 31 * result + (sourceType?.hashCode() ?: 0)
            result = 31 * result + (loginVisitKey?.hashCode() ?: 0)
            result = 31 * result + (pageLocation?.hashCode() ?: 0)
            result = 31 * result + extra.hashCode()
            result = 31 * result + (ignoredField?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String {
            return "Builder(eventName=${this.eventName}, loginBy=${this.loginBy}, sourceType=${this.sourceType}, loginVisitKey=${this.loginVisitKey}, pageLocation=${this.pageLocation}, extra=${this.extra}, ignoredField=${this.ignoredField})"
        }
    }

    // On every read, the getter overwrites the four fixed keys and the five field values in the
    // backing map, then returns that same map. Null values are kept as entries rather than
    // removed.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() {
            field["domain"] = "member"
            field["logCategory"] = "event"
            field["logType"] = "click"
            field["pageName"] = "login"
             field["eventName"] = eventName
             field["loginBy"] = loginBy
             field["sourceType"] = sourceType
             field["loginVisitKey"] = loginVisitKey
             field["pageLocation"] = pageLocation
            return field
        }

    init {
        this.eventName = eventName
        this.loginBy = loginBy
        this.sourceType = sourceType
        this.loginVisitKey = loginVisitKey
        this.pageLocation = pageLocation
    }
}
