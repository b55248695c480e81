/*
 * Describes a tap on the bottom navigation's category, cart or search entry as a SchemaModel
 * record, the entry being chosen by the EventName given to the Builder. Unlike the other schemas
 * here, the Builder requires eventName and totalCount up front and leaves the product fields
 * optional. build() turns the enum into its string value and passes the extra map along. The
 * mandatory getter then merges those values with fixed keys, including eventGroup bottom_gnb, on
 * every read.
 */
package com.telvilia.mobile.commonui.gnb.schema

import com.telvilia.mobile.logger.SchemaModel

class GnbBottomClick private constructor(
    private val eventName: String?,
    private val parentView: String?,
    private val totalCount: Long?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val sdpVisitKey: String?,
    private val isRlux: Boolean?,
    private val isFarfetch: Boolean?,


    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { key -> null }
): SchemaModel {
    override val id: String = "22"
    override val version: String = "3"
    override val mandatory: Map<String, Any?> get(){
        mandatoryFields["domain"] = "gnb"
        mandatoryFields["logCategory"] = "event"
        mandatoryFields["logType"] = "click"
        mandatoryFields["pageName"] = "list"
        // Null when the Builder got a null EventName; for CLICK_BOTTOM_GNB_SEARCH it holds
        // click_bottom_gnb_search.
        mandatoryFields["eventName"] = eventName
        mandatoryFields["eventGroup"] = "bottom_gnb"
        mandatoryFields["parentView"] = parentView
        mandatoryFields["totalCount"] = totalCount
        mandatoryFields["productId"] = productId
        mandatoryFields["itemId"] = itemId
        mandatoryFields["vendorItemId"] = vendorItemId
        mandatoryFields["sdpVisitKey"] = sdpVisitKey
        mandatoryFields["isRlux"] = isRlux
        mandatoryFields["isFarfetch"] = isFarfetch
        return mandatoryFields
    }
    data class Builder(
        private var eventName: EventName?,
        private var parentView: String? = null,
        private var totalCount: Long?,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var isRlux: Boolean? = null,
        private var isFarfetch: Boolean? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { key -> null },
        private var ignoredField: Boolean? = null,
        ) {

            // Lets callers pass both required values positionally, which the primary constructor
            // can't take because parentView sits between them; the named ignoredField argument
            // makes the delegation match only the primary constructor, since this one has no
            // parameter of that name.
            constructor(eventName: EventName?, totalCount:Long?) : this(eventName, totalCount = totalCount, ignoredField = null)

            // Like the other builders, it shares its extra map with the built object rather than
            // copying it.
            fun build() = GnbBottomClick(eventName?.value ,parentView ,totalCount ,productId ,itemId ,vendorItemId ,sdpVisitKey ,isRlux ,isFarfetch, extra)

        fun setParentView(value: String?) = apply { this.parentView = value }
        fun setProductId(value: Long?) = apply { this.productId = value }
        fun setItemId(value: Long?) = apply { this.itemId = value }
        fun setVendorItemId(value: Long?) = apply { this.vendorItemId = value }
        fun setSdpVisitKey(value: String?) = apply { this.sdpVisitKey = value }
        fun setIsRlux(value: Boolean?) = apply { this.isRlux = value }
        fun setIsFarfetch(value: Boolean?) = apply { this.isFarfetch = value }


        fun putExtra(key: String, value: Any) = apply { this.extra[key] = value }
    }

    companion object {}

    // These string values are what ends up under eventName in mandatory.
    enum class EventName(val value: String){
        CLICK_BOTTOM_GNB_CATEGORY("click_bottom_gnb_category"),
        CLICK_BOTTOM_GNB_CART("click_bottom_gnb_cart"),
        CLICK_BOTTOM_GNB_SEARCH("click_bottom_gnb_search"),
    }
}
