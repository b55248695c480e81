/*
 * Impression log schema with id "20114" and version "1" for the SDP marketing share screen. In
 * this code its private constructor is called only by the nested Builder.build, which passes the
 * builder's current ids, visit key, cashback flag and extra map. getMandatory writes the fixed
 * domain, category, type, page and event names, plus those values, into one mutable map. It
 * returns that same map each time, so repeated calls overwrite the same keys rather than building
 * a new map.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel
import kotlin.collections.withDefault

class MarketingShareScreenImpression private constructor(
        private val productId: Long?,
        private val itemId: Long?,
        private val vendorItemId: Long?,
        private val sdpVisitKey: String?,
        private val cashbackAvailable: Boolean?,
        private val extra: Map<String, Any?>,
        private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }): SchemaModel {

    private val schemaId: String = "20114"

    private val schemaVersion: String = "1"

    override fun getId(): String = schemaId
    override fun getVersion(): String = schemaVersion
    override fun getExtra(): Map<String, Any?> = extra
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatory["domain"] = "sdp"
        mandatory["logCategory"] = "impression"
        mandatory["logType"] = "impression"
        mandatory["pageName"] = "sdp"
        mandatory["eventName"] = "marketing_share_screen_impression"
        mandatory["productId"] = productId
        mandatory["itemId"] = itemId
        mandatory["vendorItemId"] = vendorItemId
        mandatory["sdpVisitKey"] = sdpVisitKey
        mandatory["cashbackAvailable"] = cashbackAvailable
        return mandatory
    }

    // cashbackAvailable and extra have no setters, so they can be given only through the
    // constructor, for example Builder(cashbackAvailable = true). Every value has a default, so
    // build() works with nothing set.
    data class Builder @JvmOverloads constructor(
            private var productId: Long? = null,
            private var itemId: Long? = null,
            private var vendorItemId: Long? = null,
            private var sdpVisitKey: String? = null,
            private var cashbackAvailable: Boolean? = null,
            private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        fun setProductId(productId: Long?): Builder {
            this.productId = productId
            return this
        }

        fun setItemId(itemId: Long?): Builder {
            this.itemId = itemId
            return this
        }

        fun setVendorItemId(vendorItemId: Long?): Builder {
            this.vendorItemId = vendorItemId
            return this
        }

        fun setSdpVisitKey(sdpVisitKey: String?): Builder {
            this.sdpVisitKey = sdpVisitKey
            return this
        }


        // The schema gets the builder's extra map itself, not a copy. The ids, however, are read
        // at this moment, so setting them later does not change an object that has already been
        // built.
        fun build(): MarketingShareScreenImpression {
            return MarketingShareScreenImpression(
                    productId,
                    itemId,
                    vendorItemId,
                    sdpVisitKey,
                    cashbackAvailable,
                    extra)
        }

    }
}
