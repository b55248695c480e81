/*
 * Describes the age-verification click as a schema model with id "6459" and version "2". The
 * builder collects domain, page name and verify value, and getMandatory combines them with a fixed
 * category, type and event name.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class AgeVerificationClick private constructor(
        private val domain: String?,
        private val pageName: String?,
        private val verify: String?,
        private val extra: Map<String, Any?>,
        private val mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    override fun getId(): String = "6459"
    override fun getVersion(): String = "2"
    override fun getExtra(): Map<String, Any?> = extra
    /**
     * Each call writes into the same stored map and returns it, so repeated calls overwrite
     * identical keys. Fields never set on the builder appear as null values.
     */
    override fun getMandatory(): Map<String, Any?> {
        mandatory["domain"] = domain
        mandatory["logCategory"] = "event"
        mandatory["logType"] = "click"
        mandatory["pageName"] = pageName
        mandatory["eventName"] = "click_age_verification"
        mandatory["verify"] = verify

        return mandatory
    }

    data class Builder(
            private var domain: String? = null,
            private var pageName: String? = null,
            private var verify: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {

        fun setDomain(domain: String) = apply { this.domain = domain }
        fun setPageName(pageName: String) = apply { this.pageName = pageName }
        fun setVerify(verify: String) = apply { this.verify = verify }
        /**
         * The builder's extra map is handed over unchanged; the builder has no method that puts
         * entries into it.
         */
        fun build() = AgeVerificationClick(
                domain = domain,
                pageName = pageName,
                verify = verify,
                extra = extra
        )
    }

    companion object { }
}
