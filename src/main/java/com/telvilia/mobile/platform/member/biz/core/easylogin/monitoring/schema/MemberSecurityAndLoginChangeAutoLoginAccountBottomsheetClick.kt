/*
 * Describes a click inside the auto-login account bottom sheet as a SchemaModel log record that
 * carries which account was selected. A Builder collects domain, page, event name and the optional
 * selectedAccount. build() hands these unchanged to the private constructor. Reading mandatory
 * fills one map owned by the instance with those values and the fixed category "event" and type
 * "click", while id and version are constants for this schema.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val selectedAccount: String?,
    override val extra: Map<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    override val id: String = "18116"

    override val version: String = "1"

    // The getter rewrites the same six keys on every read. A null selectedAccount is therefore
    // still present as a key, with a null value.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() {
            field["domain"] = domain
            field["logCategory"] = "event"
            field["logType"] = "click"
            field["pageName"] = pageName
            field["eventName"] = eventName
            field["selectedAccount"] = selectedAccount
            return field
        }


    class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String?,
        private var selectedAccount: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        fun build(): MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetClick {
            return MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetClick (
                domain = domain,
                pageName = pageName,
                eventName = eventName,
                selectedAccount = selectedAccount,
                extra = extra
            )
        }

        // Builders with equal fields are equal, and extra is compared by map contents rather than
        // identity, which keeps this consistent with hashCode below.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false
            if (domain != other.domain) return false
            if (pageName != other.pageName) return false
            if (eventName != other.eventName) return false
            if (selectedAccount != other.selectedAccount) return false
            if (extra != other.extra) return false
            if (ignoredField != other.ignoredField) return false
            return true
        }

        override fun hashCode(): Int {
            // domain uses the null-safe call explicitly, while the other nullable fields rely on
            // Kotlin's Any?.hashCode(), which also yields 0 for null.
            var result = domain?.hashCode() ?: 0
            result = 31 * result + pageName.hashCode()
            result = 31 * result + eventName.hashCode()
            result = 31 * result + selectedAccount.hashCode()
            result = 31 * result + extra.hashCode()
            result = 31 * result + ignoredField.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(domain=$domain, pageName=$pageName, eventName=$eventName, selectedAccount=$selectedAccount, extra=$extra, ignoredField=$ignoredField)"
        }
    }

    companion object
}
