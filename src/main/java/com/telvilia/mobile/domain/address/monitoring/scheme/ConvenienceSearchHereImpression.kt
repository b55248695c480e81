/*
 * Impression log schema for the convenience store page whose mandatory fields are all constants.
 * The Builder only carries the extra map, which is passed through to the model as is.
 */
package com.telvilia.mobile.domain.address.monitoring.scheme

import com.telvilia.mobile.logger.SchemaModel

class ConvenienceSearchHereImpression private constructor(
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    companion object {}

    data class Builder(
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun build() : ConvenienceSearchHereImpression {
            return ConvenienceSearchHereImpression(
                extra = this.extra
            )
        }
    }

    override val id: String = "8659"

    override val version: String = "1"

    override val mandatory: Map<String, Any?>
        get() {
            // The same map object is filled and returned on every read, so all callers share one
            // instance.
            val result = mandatoryMap
            result["domain"] = "checkout"
            result["logCategory"] = "impression"
            result["logType"] = "impression"
            result["pageName"] = "convenience_stores"
            result["eventName"] = "impression_search_here"
            return result
        }
}
