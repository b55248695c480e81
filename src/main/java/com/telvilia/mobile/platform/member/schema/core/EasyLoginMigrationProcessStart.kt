/*
 * Describes the logging event for the start of an easy-login migration. The Builder gathers the
 * domain, page name and an optional target account, and only its build() can reach the private
 * constructor. The mandatory getter writes six keys, three of them fixed strings, into one map
 * kept by the instance.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class EasyLoginMigrationProcessStart private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val targetAccount: String?,
    override val extra: Map<String, Any?>,
    private val _mandatory: MutableMap<String, Any?> =
        mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "20415"
    override val version: String = "1"
    // Rewrites these six keys on every read and returns the same map. Keys a caller adds stay, and
    // a null target account appears as a null value.
    override val mandatory: MutableMap<String, Any?>
        get() {
            _mandatory["domain"] = domain
            _mandatory["logCategory"] = "impression"
            _mandatory["logType"] = "impression"
            _mandatory["pageName"] = pageName
            _mandatory["eventName"] = "easy_login_migration_process_start"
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
        constructor(domain: String?, pageName: String?) : this(domain, pageName, ignoredField = null)

        fun build(): EasyLoginMigrationProcessStart =
            EasyLoginMigrationProcessStart(domain, pageName, targetAccount, extra)

        // Returns the Builder itself, so calls can be chained before build().
        fun setTargetAccount(targetAccount: String?) = apply { this.targetAccount = targetAccount }
    }

    companion object
}
