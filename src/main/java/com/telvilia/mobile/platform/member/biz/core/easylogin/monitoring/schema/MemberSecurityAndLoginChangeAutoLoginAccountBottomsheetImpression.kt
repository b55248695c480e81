/*
 * Describes the impression of the auto-login account bottom sheet as a SchemaModel log record,
 * carrying the default account and the target accounts shown. A Builder gathers domain, page,
 * event name and the two optional account fields. build() passes them unchanged to the private
 * constructor. Reading mandatory writes these into one map owned by the instance, and extra
 * travels beside that map as given.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val defaultAccount: String?,
    private val targetAccounts: String?,
    override val extra: Map<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    override val id: String = "18115"

    override val version: String = "1"

    // Both logCategory and logType are "impression" here, whereas the click and close schemas use
    // "event" and "click". All seven keys are rewritten into the same map on every read.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() {
            field["domain"] = domain
            field["logCategory"] = "impression"
            field["logType"] = "impression"
            field["pageName"] = pageName
            field["eventName"] = eventName
            field["defaultAccount"] = defaultAccount
            field["targetAccounts"] = targetAccounts
            return field
        }


    class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String?,
        private var defaultAccount: String? = null,
        private var targetAccounts: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        fun build(): MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetImpression {
            // No check is made on any field, so a null domain, pageName or eventName reaches the
            // mandatory map as a null entry.
            return MemberSecurityAndLoginChangeAutoLoginAccountBottomsheetImpression (
                domain = domain,
                pageName = pageName,
                eventName = eventName,
                defaultAccount = defaultAccount,
                targetAccounts = targetAccounts,
                extra = extra
            )
        }

        // Every field is compared in turn and the first mismatch returns false; extra is compared
        // by contents.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false
            if (domain != other.domain) return false
            if (pageName != other.pageName) return false
            if (eventName != other.eventName) return false
            if (defaultAccount != other.defaultAccount) return false
            if (targetAccounts != other.targetAccounts) return false
            if (extra != other.extra) return false
            if (ignoredField != other.ignoredField) return false
            return true
        }

        override fun hashCode(): Int {
            // Each step multiplies by 31 and adds the next field's hash, with null counting as 0.
            // For example, with domain "a" (hash 97) and pageName null, the result after the
            // second step is 31 * 97 + 0 = 3007.
            var result = domain?.hashCode() ?: 0
            result = 31 * result + pageName.hashCode()
            result = 31 * result + eventName.hashCode()
            result = 31 * result + defaultAccount.hashCode()
            result = 31 * result + targetAccounts.hashCode()
            result = 31 * result + extra.hashCode()
            result = 31 * result + ignoredField.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(domain=$domain, pageName=$pageName, eventName=$eventName, defaultAccount=$defaultAccount, targetAccounts=$targetAccounts, extra=$extra, ignoredField=$ignoredField)"
        }
    }

    companion object
}
