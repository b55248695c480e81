/*
 * Holds one impression log record and hands its parts to a logger through the SchemaModel getters.
 * A caller fills a Builder, optionally chaining triggeredBy and targetAccounts, then calls build,
 * which is the only way to create an instance. getMandatory later turns the stored fields into a
 * seven-key map with category and type both fixed to impression.
 */
package com.telvilia.mobile.platform.member.schema

import com.telvilia.mobile.logger.SchemaModel

class EasyLoginAccountDeleteImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val triggeredBy: String?,
    private val targetAccounts: String?,
    private val extra: Map<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // As a data class, copy duplicates the fields but keeps the same extra map object.
    data class Builder(
        var domain: String?,
        var pageName: String?,
        var eventName: String?,
        var triggeredBy: String? = null,
        var targetAccounts: String? = null,
        val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        var ignoredField: Boolean? = null
    ) {
        // Builder() with no arguments lands here and presets the three names, for example domain
        // member and page login.
        constructor(
            domain: String? = "member",
            pageName: String? = "login",
            eventName: String? = "easy_login_account_delete_impression"
        ) : this(domain, pageName, eventName, ignoredField = null)

        fun targetAccounts(targetAccounts: String?) = apply { this.targetAccounts = targetAccounts }
        fun triggeredBy(triggeredBy: String?) = apply { this.triggeredBy = triggeredBy }

        // The builder's extra map is passed on as is, not copied, so entries added to it after
        // build still show in getExtra.
        fun build() = EasyLoginAccountDeleteImpression(
            domain = domain,
            pageName = pageName,
            eventName = eventName,
            triggeredBy = triggeredBy,
            targetAccounts = targetAccounts,
            extra = extra
        )
    }

    private val id: String = "18865"
    private val version: String = "1"

    override fun getExtra(): Map<String, Any?> = extra

    override fun getId(): String = id

    // Fills the fixed log fields into the mandatory map on every call.
    override fun getMandatory(): Map<String, Any?> = mandatory.also {
        // Unset fields are still written, so the map always holds seven keys; targetAccounts left
        // null gives targetAccounts mapped to null. The same map object is returned each time, and
        // its values are overwritten rather than added to.
        it["domain"] = domain
        it["logCategory"] = "impression"
        it["logType"] = "impression"
        it["pageName"] = pageName
        it["eventName"] = eventName
        it["triggeredBy"] = triggeredBy
        it["targetAccounts"] = targetAccounts
    }

    override fun getVersion(): String = version

    companion object
}
