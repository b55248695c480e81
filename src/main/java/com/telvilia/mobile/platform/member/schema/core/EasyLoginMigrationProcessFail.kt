/*
 * Describes a logging event for a failed easy-login migration. A Builder collects the domain, page
 * name and an optional target account and error message, and build() passes them to the private
 * constructor. Reading mandatory writes these values, plus fixed category, type and event-name
 * strings, into one map owned by the instance, which sits next to the extra map.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class EasyLoginMigrationProcessFail private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val targetAccount: String?,
    private val errorMessage: String?,
    override val extra: Map<String, Any?>,
    private val _mandatory: MutableMap<String, Any?> =
        mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "20417"
    override val version: String = "1"
    // Each read rewrites the same seven keys into the same map and returns that map. Keys a caller
    // adds stay, but edits to these seven are overwritten on the next read. A null field is stored
    // as a null value rather than left out.
    override val mandatory: MutableMap<String, Any?>
        get() {
            _mandatory["domain"] = domain
            _mandatory["logCategory"] = "impression"
            _mandatory["logType"] = "impression"
            _mandatory["pageName"] = pageName
            _mandatory["eventName"] = "easy_login_migration_process_fail"
            _mandatory["targetAccount"] = targetAccount
            _mandatory["errorMessage"] = errorMessage

            return _mandatory
        }

    data class Builder(
        private var domain: String?,
        private var pageName: String?,

        private var targetAccount: String? = null,
        private var errorMessage: String? = null,
        private val extra: MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        constructor(domain: String?, pageName: String?) : this(domain, pageName, ignoredField = null)

        // The built model keeps the same extra map instance the Builder holds, so later changes to
        // that map show in the model.
        fun build(): EasyLoginMigrationProcessFail =
            EasyLoginMigrationProcessFail(domain, pageName, targetAccount, errorMessage, extra)

        fun setErrorMessage(errorMessage: String?) = apply { this.errorMessage = errorMessage }

        fun setTargetAccount(targetAccount: String?) = apply { this.targetAccount = targetAccount }
    }

    companion object
}
