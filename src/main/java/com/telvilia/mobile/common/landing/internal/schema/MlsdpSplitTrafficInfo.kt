/*
 * Holds an impression log schema for the mlsdp A/B split traffic event, with id and version set
 * through the private constructor. Reading mandatory fills it with fixed domain, category, type
 * and event name, plus the current page, product, item, vendor item, split, scheme, source and
 * publisher fields.
 */
package com.telvilia.mobile.common.landing.internal.schema

import com.telvilia.mobile.logger.SchemaModel

class MlsdpSplitTrafficInfo private constructor(
    override var id: String,
    override var version: String
) : SchemaModel {

    /**
     * The getter writes into the same map on every read, so the values always match the fields at
     * read time. Null fields are stored as null entries rather than left out, and withDefault
     * makes getValue return null for absent keys.
     */
    override var mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
        get() = field.apply {
            put("domain", "mlsdp")
            put("logCategory", "impression")
            put("logType", "impression")

            put("pageName", pageName)
            put("eventName", "mlsdp_ab_split_traffic")

            put("productId",productId)
            put("itemId",itemId)
            put("vendorItemId",vendorItemId)
            put("splitFrom", splitFrom)
            put("splitTo", splitTo)
            put("appScheme", appScheme)
            put("trafficSource", trafficSource)
            put("publisher", publisher)
        }

    private var pageName: String? = null
    private var productId: Long? = null
    private var itemId: Long? = null
    private var vendorItemId: Long? = null
    private var splitFrom: String? = null
    private var splitTo: String? = null
    private var appScheme: String? = null
    private var trafficSource: String? = null
    private var publisher: String? = null


    override var extra: MutableMap<String, Any?>? = null

    companion object

    /**
     * Builder holds the same nine fields plus an extra map as private constructor properties.
     */
    data class Builder(
        private var pageName: String?,
        private var productId: Long?,
        private var itemId: Long?,
        private var vendorItemId: Long?,
        private var splitFrom: String?,
        private var splitTo: String?,
        private var appScheme: String?,
        private var trafficSource: String?,
        private var publisher: String?,
        private var extra: MutableMap<String, Any?>
    )
}
