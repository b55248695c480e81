/*
 * Builds a tracking record for a live-module status event: callers chain Builder setters, call
 * build, and the object answers getId, getVersion, getExtra and getMandatory through SchemaModel.
 * Fixed labels tag every record alike, while the four status values vary per record.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

@Suppress("UNCHECKED_CAST")
class CmgLiveModuleStatus private constructor(
    private val feature: String?,
    private val statusCode: Long?,
    private val statusType: String?,
    private val statusDescription: String?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    private val schemaId = "12373"

    private val schemaVersion = "5"

    override fun getExtra(): MutableMap<String, Any?> = extra

    override fun getId(): String = schemaId

    // Writes into the stored map and returns that same map, so repeat calls overwrite the same
    // nine keys and keep any other keys a caller added; unset status fields become keys with null
    // values.
    override fun getMandatory(): MutableMap<String, Any?> = mandatory.apply {
        this["domain"] = "cmgLive"
        this["logCategory"] = "event"
        this["logType"] = "processing"
        this["pageName"] = "liveRoom"
        this["eventName"] = "cmgLiveModule"
        this["feature"] = feature
        this["statusCode"] = statusCode
        this["statusType"] = statusType
        this["statusDescription"] = statusDescription
    }

    override fun getVersion(): String = schemaVersion

    @Suppress("DataClassPrivateConstructor")
    data class Builder(
        private var feature: String? = null,
        private var statusCode: Long? = null,
        private var statusType: String? = null,
        private var statusDescription: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun addExtra(key: String, value: Any): Builder {
            extra[key] = value
            return this
        }

        fun setFeature(feature: String): Builder {
            this.feature = feature
            return this
        }

        fun setStatusCode(statusCode: Long): Builder {
            this.statusCode = statusCode
            return this
        }

        fun setStatusDescription(statusDescription: String): Builder {
            this.statusDescription = statusDescription
            return this
        }

        fun setStatusType(statusType: String): Builder {
            this.statusType = statusType
            return this
        }

        // The Builder's extra map is passed by reference, not copied, so calling build twice gives
        // records that share one extra map.
        fun build() = CmgLiveModuleStatus(
            feature = feature,
            statusCode = statusCode,
            statusType = statusType,
            statusDescription = statusDescription,
            extra = extra
        )
    }
}
