/*
 * Builds member-domain click records for closing the login page, for the SchemaModel logger.
 * Unlike its sibling classes, it takes plain strings rather than enums and has a public
 * constructor. Its Builder simply passes pageName, eventName, loginVisitKey and extra through to
 * that constructor. Each read of mandatory writes the fixed domain, event category and click type
 * together with these three values into one shared map.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * The three values are private vars held directly as constructor properties. Any caller may build
 * a record without the Builder, passing any strings, including null.
 */
public class MemberLoginPageCloseClick(
    private var pageName: String?,
    private var eventName: String?,
    private var loginVisitKey: String?,
    public override val extra: Map<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
): SchemaModel {
    public override lateinit var id: String
        private set

    public override lateinit var version: String
        private set

    public companion object

    /**
     * extra has no default, so every builder must be given a map, while the three strings default
     * to null. No string is checked against a set list.
     */
    public class Builder(
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var loginVisitKey: String? = null,
        private var extra: Map<String, Any?>,
        private var ignoredField: Boolean? = null
    ) {
        /**
         * The strings are passed through unchanged, and the record gets a new default mandatory
         * map.
         */
        public fun build(): MemberLoginPageCloseClick = MemberLoginPageCloseClick(
            pageName = pageName, 
            eventName = eventName, 
            loginVisitKey = loginVisitKey,
            extra = extra,
        )

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false
            if (pageName != other.pageName) return false
            if (eventName != other.eventName) return false
            if (loginVisitKey != other.loginVisitKey) return false
            if (extra != other.extra) return false
            if (ignoredField != other.ignoredField) return false

            return true
        }

        public override fun hashCode(): Int {
            var result = pageName?.hashCode() ?: 0
            result = 31 * result + (eventName?.hashCode() ?: 0)
            result = 31 * result + (loginVisitKey?.hashCode() ?: 0)
            result = 31 * result + extra.hashCode()
            result = 31 * result + (ignoredField?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String {
            return "Builder(pageName=${this.pageName}, eventName=${this.eventName}, loginVisitKey=${this.loginVisitKey}, extra=${this.extra}, ignoredField=${this.ignoredField})"
        }
    }

    /**
     * The default backing map has no withDefault, so calling getValue on it for a key that is
     * missing throws. The getter rewrites its six keys on every read and returns the same map
     * object.
     */
    public override val mandatory: MutableMap<String, Any?> = mandatory
        get() {
            field["domain"] = "member"
            field["logCategory"] = "event"
            field["logType"] = "click"
             field["pageName"] = pageName
             field["eventName"] = eventName
             field["loginVisitKey"] = loginVisitKey
            return field
        }
}
