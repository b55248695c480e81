/*
 * Describes a click log event for the see-more action. Category and type are fixed to event and
 * click. Domain, page name, product, item and vendor item ids, and the visit key vary per
 * instance. SchemaModel readers get id, version, extra and the mandatory map, with id and version
 * supplied through the constructor.
 */
package com.telvilia.mobile.domain.recentlyviewed.schema

import com.telvilia.mobile.logger.SchemaModel

class RecentlyViewedSeemoreClick private constructor(
    private var domain: String?,
    private var pageName: String?,
    private var productId: Long?,
    private var itemId: Long?,
    private var vendorItemId: Long?,
    private var sdpVisitKey: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?>,
    override val id: String,
    override val version: String
) : SchemaModel {

    /**
     * Here domain and pageName come from fields rather than constants, so a null field is still
     * written as a key with a null value, not left out. Each read updates and returns the same
     * map.
     */
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryMap["domain"] = this.domain
            mandatoryMap["logCategory"] = "event"
            mandatoryMap["logType"] = "click"
            mandatoryMap["pageName"] = this.pageName
            mandatoryMap["eventName"] = "recently_viewed_seemore_click"
            mandatoryMap["productId"] = this.productId
            mandatoryMap["itemId"] = this.itemId
            mandatoryMap["vendorItemId"] = this.vendorItemId
            mandatoryMap["sdpVisitKey"] = this.sdpVisitKey
            return mandatoryMap
        }

    companion object

    /**
     * Every builder property defaults to null, and extra starts as an empty map whose getValue
     * yields null for absent keys.
     */
    data class Builder(private var domain: String? = null, private var pageName: String? = null, private var productId: Long? = null, private var itemId: Long? = null, private var vendorItemId: Long? = null, private var sdpVisitKey: String? = null, private var extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }, private var ignoredField: Boolean? = null)
}
