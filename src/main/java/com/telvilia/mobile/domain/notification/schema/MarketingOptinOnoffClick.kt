package com.telvilia.mobile.domain.notification.schema

import com.telvilia.mobile.logger.SchemaModel

// Marketing Optin On/Off Click
class MarketingOptinOnoffClick private constructor(
    private val appPushOptInStatus: String?,
    override val extra: Map<String, Any>,
    private val mandatoryMap: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }
) : SchemaModel {
    // The log ID and version are fixed for this schema, and every instance reports the same pair.
    override val id = "14591" // Log ID
    override val version = "1" // Version

    data class Builder(
        var appPushOptInStatus: String?,
        val extra: Map<String, Any>
    ) {
        /**
         * Copies the builder's current values, so changing the builder afterwards does not affect
         * models already built.
         */
        fun build(): MarketingOptinOnoffClick =
            MarketingOptinOnoffClick(appPushOptInStatus, extra)
    }

    // Every call writes into the same map. Repeated calls overwrite the same keys and keep the key
    // order of the first call. A null opt-in status is still stored under its key.
    override fun getMandatory(): Map<String, Any?> =
        mandatoryMap.apply {
            put("domain", "home") // Static Value : Client
            put("logCategory", "event") // Static Value : Client
            put("logType", "click") // Static Value : Client
            put("pageName", "home") // Static Value : Client
            put("eventName", "marketing_optin_onoff_click") // Static Value : Client
            put("appPushOptInStatus", appPushOptInStatus) // OptIn Status
        }

    companion object
}
