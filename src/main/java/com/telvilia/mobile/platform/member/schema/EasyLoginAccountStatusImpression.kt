/*
 * Holds one impression log record made of three names and five optional account fields, and passes
 * them to a logger through the SchemaModel getters. A Builder takes the names, with no preset
 * values, and the optional fields through chained calls. build is the only way to create an
 * instance. getMandatory then writes a ten-key map with category and type both fixed to
 * impression.
 */
package com.telvilia.mobile.platform.member.schema

import com.telvilia.mobile.logger.SchemaModel

class EasyLoginAccountStatusImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val targetAccounts: String?,
    private val legacyTokenAccounts: String?,
    private val tokenBasedAccounts: String?,
    private val keyPairBasedAccounts: String?,
    private val migrationEligibleAccounts: String?,
    private val extra: Map<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // As a data class, copy duplicates every field but keeps the same extra map object.
    data class Builder(
        var domain: String?,
        var pageName: String?,
        var eventName: String?,
        var targetAccounts: String? = null,
        var legacyTokenAccounts: String? = null,
        var tokenBasedAccounts: String? = null,
        var keyPairBasedAccounts: String? = null,
        var migrationEligibleAccounts: String? = null,
        val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        var ignoredField: Boolean? = null
    ) {
        // Takes only the three names, so every optional field starts null and extra starts empty.
        constructor(
            domain: String?,
            pageName: String?,
            eventName: String?
        ) : this(domain, pageName, eventName, ignoredField = null)

        // Each setter returns the same Builder through apply, so calls can be chained before
        // build; passing null clears a value set earlier.
        fun targetAccounts(targetAccounts: String?) = apply { this.targetAccounts = targetAccounts }
        fun legacyTokenAccounts(legacyTokenAccounts: String?) = apply { this.legacyTokenAccounts = legacyTokenAccounts }
        fun tokenBasedAccounts(tokenBasedAccounts: String?) = apply { this.tokenBasedAccounts = tokenBasedAccounts }
        fun keyPairBasedAccounts(keyPairBasedAccounts: String?) = apply { this.keyPairBasedAccounts = keyPairBasedAccounts }
        fun migrationEligibleAccounts(migrationEligibleAccounts: String?) = apply { this.migrationEligibleAccounts = migrationEligibleAccounts }

        // extra is handed over by reference, so later changes to the builder's map also show in
        // the built record.
        fun build() = EasyLoginAccountStatusImpression(
            domain = domain,
            pageName = pageName,
            eventName = eventName,
            targetAccounts = targetAccounts,
            legacyTokenAccounts = legacyTokenAccounts,
            tokenBasedAccounts = tokenBasedAccounts,
            keyPairBasedAccounts = keyPairBasedAccounts,
            migrationEligibleAccounts = migrationEligibleAccounts,
            extra = extra
        )
    }

    // Fixed for this class and returned unchanged by getId and getVersion.
    private val id: String = "18873"
    private val version: String = "1"

    override fun getExtra(): Map<String, Any?> = extra

    override fun getId(): String = id

    // Fills the fixed log fields into the mandatory map on every call.
    override fun getMandatory(): Map<String, Any?> = mandatory.also {
        // Null fields are still written as keys, so the map always has ten entries. If only
        // targetAccounts was set, the four other account keys map to null. Repeated calls
        // overwrite the same map object rather than building a new one.
        it["domain"] = domain
        it["logCategory"] = "impression"
        it["logType"] = "impression"
        it["pageName"] = pageName
        it["eventName"] = eventName
        it["targetAccounts"] = targetAccounts
        it["legacyTokenAccounts"] = legacyTokenAccounts
        it["tokenBasedAccounts"] = tokenBasedAccounts
        it["keyPairBasedAccounts"] = keyPairBasedAccounts
        it["migrationEligibleAccounts"] = migrationEligibleAccounts
    }

    override fun getVersion(): String = version

    companion object
}
