/*
 * Builds member-domain click records for leaving the login page, for the SchemaModel logger. A
 * Builder takes the EventName enum and an optional visit key, and build() turns the enum into its
 * string. Each read of mandatory fills a shared map with those values plus the fixed domain, event
 * category, click type and the page name "login".
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

public class MemberLoginLoginPageBackButtonClick private constructor(
    eventName: String?,
    loginVisitKey: String?,
    override val extra: Map<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault{null}
): SchemaModel {
    // Returned by the id and version getters, so every record from this class reports the same
    // schema identity.
    private val schemaId: String = "15939"
    private val schemaVersion: String = "1"
    private val eventName: String?
    private val loginVisitKey: String?

    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    public companion object

    public enum class EventName(public val `value`: String) {
        MEMBER_LOGIN_LOGIN_PAGE_BACK_BUTTON_CLICK("member_login_login_page_back_button_click"),
        MEMBER_LOGIN_LOGIN_PAGE_CLOSE_CLICK("member_login_login_page_close_click")
    }

    // There are no setters, so both values are fixed when the builder is constructed. eventName
    // must always be passed, even if it is null.
    public class Builder(
        eventName: EventName?,
        loginVisitKey: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault{null},
        private var ignoredField: Boolean? = null
    ) {
        private var eventName: EventName?

        private var loginVisitKey: String?

        init {
            this.eventName = eventName
            this.loginVisitKey = loginVisitKey
        }

        // For example, EventName.MEMBER_LOGIN_LOGIN_PAGE_CLOSE_CLICK is built as
        // "member_login_login_page_close_click". A null eventName stays null, and the record gets
        // a fresh mandatory map.
        fun build(): MemberLoginLoginPageBackButtonClick =
            MemberLoginLoginPageBackButtonClick(
                eventName = eventName?.`value`, 
                loginVisitKey = loginVisitKey,
                extra = extra,
            )

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false
            if (eventName != other.eventName) return false
            if (loginVisitKey != other.loginVisitKey) return false
            if (extra != other.extra) return false
            if (ignoredField != other.ignoredField) return false

            return true
        }

        // A builder with a null eventName, a null loginVisitKey, an empty extra and a null
        // ignoredField hashes to 0, because each null counts as 0.
        public override fun hashCode(): Int {
            var result = eventName?.hashCode() ?: 0
            result = 31 * result + (loginVisitKey?.hashCode() ?: 0)
            result = 31 * result + extra.hashCode()
            result = 31 * result + (ignoredField?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String {
            return "Builder(eventName=${this.eventName}, loginVisitKey=${this.loginVisitKey}, extra=${this.extra}, ignoredField=${this.ignoredField})"
        }
    }

    // pageName is always the literal "login" here, unlike eventName, which comes from the builder.
    // The getter writes all six keys back into the same map on every read.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() {
            field["domain"] = "member"
            field["logCategory"] = "event"
            field["logType"] = "click"
            field["pageName"] = "login"
             field["eventName"] = eventName
             field["loginVisitKey"] = loginVisitKey
            return field
        }

    init {
        this.eventName = eventName
        this.loginVisitKey = loginVisitKey
    }
}
