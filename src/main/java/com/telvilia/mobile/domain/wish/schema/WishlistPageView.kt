/*
 * Describes the wish-list page-view log entry, whose domain and page name are chosen by the caller
 * from the nested enums. Builder holds those enums and the optional fields; build turns each enum
 * into its string value and passes everything to the private constructor. mandatory then writes
 * every field into one shared map at each read, with null for unset values.
 */
package com.telvilia.mobile.domain.wish.schema

import com.telvilia.mobile.logger.SchemaModel

class WishlistPageView private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val sourceType: String?,
    private val nudgedVendorItemId: Long?,
    private val hasDiscountTimerVendorItemIds: String?,
    private val hasOOSItem: Boolean?,
    private val systemFontScale: String?,
    private val appliedFontScale: String?,
    private val itemCount: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }): SchemaModel {
    override val id = "2354"
    override val version = "6"
    // Every key is always written, even when null. For example, Builder(Domain.CART,
    // PageName.WISH_LIST).setItemCount(4).build() gives domain "cart", pageName "wish_list",
    // itemCount 4, and sourceType, hasOOSItem and the others present with null values.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = domain
            mandatoryFields["logCategory"] = "view"
            mandatoryFields["logType"] = "page"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = "wishlist_page"
            mandatoryFields["sourceType"] = sourceType
            mandatoryFields["nudgedVendorItemId"] = nudgedVendorItemId
            mandatoryFields["hasDiscountTimerVendorItemIds"] = hasDiscountTimerVendorItemIds
            mandatoryFields["hasOOSItem"] = hasOOSItem
            mandatoryFields["systemFontScale"] = systemFontScale
            mandatoryFields["appliedFontScale"] = appliedFontScale
            mandatoryFields["itemCount"] = itemCount
            return mandatoryFields
        }

    // Only itemCount has a setter, so the other optional fields can be given only as constructor
    // arguments; domain and pageName must be passed but may be null.
    data class Builder(private var domain: Domain?,
                       private var pageName: PageName?,
                       private var sourceType: String? = null,
                       private var nudgedVendorItemId: Long? = null,
                       private var hasDiscountTimerVendorItemIds: String? = null,
                       private var hasOOSItem: Boolean? = null,
                       private var systemFontScale: String? = null,
                       private var appliedFontScale: String? = null,
                       private var itemCount: Long? = null,
                       private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
                       private var ignoredField: Boolean? = null) {
        fun setItemCount(itemCount: Long?) = apply { this.itemCount = itemCount }
        // A null enum passes through as a null string rather than failing.
        fun build() = WishlistPageView(domain?.value, pageName?.value, sourceType, nudgedVendorItemId, hasDiscountTimerVendorItemIds, hasOOSItem, systemFontScale, appliedFontScale, itemCount, extra)
    }

    companion object {}

    // Each constant carries the exact string written into the domain key.
    enum class Domain(val value: String) {
        CART("cart"),
        WISH("wish")
    }

    // The two constants differ only by the underscore, and each writes its own spelling into
    // pageName.
    enum class PageName(val value: String) {
        WISH_LIST("wish_list"),
        WISHLIST("wishlist")
    }
}
