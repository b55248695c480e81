/*
 * Screenshot-detection impression schema whose getMandatory fills one reusable map with a fixed
 * impression category and type, the "affiliate-ads" domain, and the event's page, ids, detection
 * type, storage path and permission flag. All its state lives in private fields initialised here
 * to null, false or empty maps. The nested Builder is a data class holding the same values, with
 * eventName required and every other value defaulted.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ScreenshotEvent : SchemaModel {

    private var eventName: String? = null
    private var pageName: String? = null
    private var productId: Long? = null
    private var itemId: Long? = null
    private var vendorItemId: Long? = null
    private var detectType: String? = null
    private var storagePath: String? = null
    /**
     * Defaults to false, so the mandatory map always carries a Boolean for this key, unlike the
     * nullable fields.
     */
    private var hasStoragePermission: Boolean = false
    private var extra: Map<String, Any?> = mutableMapOf()
    private var mandatory: MutableMap<String, Any?> = mutableMapOf()
    private var schemaId: String? = null
    private var schemaVersion: String? = null

    override fun getId(): String? = schemaId

    override fun getVersion(): String? = schemaVersion

    override fun getExtra(): Map<String, Any?> = extra

    /**
     * Each call overwrites the keys in the same map instance, so a map returned earlier changes
     * along with it and reflects the fields at the time of the latest call.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatory["logCategory"] = "impression"
        mandatory["logType"] = "impression"
        mandatory["domain"] = "affiliate-ads"
        mandatory["pageName"] = pageName
        mandatory["domain"] = "affiliate-ads"
        mandatory["pageName"] = pageName
        mandatory["eventName"] = eventName
        mandatory["productId"] = productId
        mandatory["itemId"] = itemId
        mandatory["vendorItemId"] = vendorItemId
        mandatory["detectType"] = detectType
        mandatory["storagePath"] = storagePath
        mandatory["hasStoragePermission"] = hasStoragePermission
        return mandatory
    }

    /**
     * eventName is the only parameter without a default, so every generated Java overload still
     * requires it.
     */
    data class Builder @JvmOverloads constructor(
            var eventName: String,
            var pageName: String? = null,
            var productId: Long? = null,
            var itemId: Long? = null,
            var vendorItemId: Long? = null,
            var detectType: String? = null,
            var storagePath: String? = null,
            var hasStoragePermission: Boolean = false,
            var extra: Map<String, Any?> = mutableMapOf<String, Any?>()
    )
}
