/*
 * Describes the logging event for a successful easy-login migration. It has the same fields as the
 * start event and differs only in its id and event name. A Builder collects the values, build()
 * creates the instance through the private constructor, and mandatory assembles them into a map on
 * each read.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class EasyLoginMigrationProcessSuccess private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val targetAccount: String?,
    override val extra: Map<String, Any?>,
    private val _mandatory: MutableMap<String, Any?> =
        mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "20416"
    override val version: String = "1"
    // Each read writes the six keys into the single backing map and returns that map. Keys a
    // caller adds persist, while these six are reset to the field and fixed values.
    override val mandatory: MutableMap<String, Any?>
        get() {
            _mandatory["domain"] = domain
            _mandatory["logCategory"] = "impression"
            _mandatory["logType"] = "impression"
            _mandatory["pageName"] = pageName
            _mandatory["eventName"] = "easy_login_migration_process_success"
            _mandatory["targetAccount"] = targetAccount

            return _mandatory
        }

    data class Builder(
        private var domain: String?,
        private var pageName: String?,

        private var targetAccount: String? = null,
        private val extra: MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // The two-argument form leaves targetAccount null and extra as an empty map until they are
        // set.
        constructor(domain: String?, pageName: String?) : this(domain, pageName, ignoredField = null)

        fun build(): EasyLoginMigrationProcessSuccess =
            EasyLoginMigrationProcessSuccess(domain, pageName, targetAccount, extra)

        fun setTargetAccount(targetAccount: String?) = apply { this.targetAccount = targetAccount }
    }

    companion object
}
