/*
 * Describes the age-verification impression as a schema model with id "6458" and version "2". Its
 * builder supplies domain, page name and restrictionType, and getMandatory adds a fixed impression
 * category, type and event name.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class AgeVerificationImpression private constructor(
        private val domain: String?,
        private val pageName: String?,
        private val restrictionType: String?,
        private val extra: Map<String, Any?>,
        private val mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    override fun getId(): String = "6458"
    override fun getVersion(): String = "2"
    override fun getExtra(): Map<String, Any?> = extra
    /**
     * The same map instance is filled and returned on every call, so callers share one map and
     * later calls overwrite the same keys with the same values.
     */
    override fun getMandatory(): Map<String, Any?> {
        mandatory["domain"] = domain
        mandatory["logCategory"] = "impression"
        mandatory["logType"] = "impression"
        mandatory["pageName"] = pageName
        mandatory["eventName"] = "impression_age_verification"
        mandatory["restrictionType"] = restrictionType

        return mandatory
    }

    data class Builder(
            private var domain: String? = null,
            private var pageName: String? = null,
            private var restrictionType: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {

        fun setDomain(domain: String) = apply { this.domain = domain }
        fun setPageName(pageName: String) = apply { this.pageName = pageName }
        /**
         * Fields the caller never set are passed as null, and extra is handed over as the
         * builder's own map.
         */
        fun build() = AgeVerificationImpression(
                domain = domain,
                pageName = pageName,
                restrictionType = restrictionType,
                extra = extra
        )
    }

    companion object { }
}
