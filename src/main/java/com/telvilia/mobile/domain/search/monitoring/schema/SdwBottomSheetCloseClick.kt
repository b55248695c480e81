/*
 * Records a close click on the same bottom sheet. It works the same way as the click schema: a
 * chained-setter Builder creates the object through a private constructor, and getMandatory fills
 * the fixed srp/event/click labels and the caller's values into one reused map on each read. Its
 * record carries a buttonType and no target or rank fields, and has its own fixed id and version.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class SdwBottomSheetCloseClick private constructor(
    private val buttonType: String?,
    private val searchId: String?,
    private val q: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val sourceType: String?,
    private val extra: MutableMap<String, Any?>,

    private val mandatory: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }

) : SchemaModel {
    private val id: String = "10409"
    private val version: String = "2"

    override fun getExtra(): Map<String, Any?> = extra

    override fun getId(): String = id

    // The order of the puts fixes the key order in the LinkedHashMap on the first call: fixed
    // labels, then buttonType, then the ids, with sourceType last. Later calls only replace
    // values.
    override fun getMandatory(): Map<String, Any?> = mandatory.apply {
        put("domain", "srp")
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", "srp")
        put("eventName", "sdw_bottom_sheet_close_click")
        put("buttonType", buttonType)
        put("searchId", searchId)
        put("q", q)
        put("productId", productId)
        put("itemId", itemId)
        put("vendorItemId", vendorItemId)
        put("sourceType", sourceType)
    }

    override fun getVersion(): String = version

    // All setters here accept null, so any field can be cleared again before build().
    data class Builder(
        private var buttonType: String? = null,
        private var searchId: String? = null,
        private var q: String? = null,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null },
    ) {
        // Argument order must match the constructor's parameter order. Several of these are
        // same-typed neighbours, such as the String and Long runs, so a swap would still compile.
        fun build() = SdwBottomSheetCloseClick(
            buttonType, searchId, q, productId, itemId, vendorItemId, sourceType, extra
        )

        fun setButtonType(buttonType: String?) = apply { this.buttonType = buttonType }
        fun setSearchId(searchId: String?) = apply { this.searchId = searchId }
        fun setQ(q: String?) = apply { this.q = q }
        fun setProductId(productId: Long?) = apply { this.productId = productId }
        fun setItemId(itemId: Long?) = apply { this.itemId = itemId }
        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
    }

    companion object
}
