/*
 * Checks a dynamic-template list entity by passing each product's title and image, and on one path
 * its price, into an EcommerceSubLevelBuilder, then calling throwAbnormal with a label. check
 * returns early for other entity types or when the version gate is closed. Content comes from the
 * non-empty carousel variable maps, else the single variable map, else a recursive walk of
 * dcoContent items. The label records which of these paths was used.
 */
package com.telvilia.mobile.domain.advertising.dto

import android.net.Uri

import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.malfunction.AbnormalResponseCriticalException
import com.telvilia.mobile.common.malfunction.EcommerceEntityRule
import com.telvilia.mobile.common.malfunction.EcommerceRuleAvailableVersion
import com.telvilia.mobile.common.malfunction.EcommerceSubLevelBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class DynamicTemplateEntityRule : EcommerceEntityRule {
    override fun check(entity: CommonListEntity, dealList: DealListVO?) {
        if (entity !is DynamicTemplateEntity) {
            return
        }

        if (!EcommerceRuleAvailableVersion.isEntityAvailable("DYNAMIC_TEMPLATE")) {
            return
        }

        // A null template is treated as critical rather than skipped.
        if (entity.template == null) {
            throw AbnormalResponseCriticalException("DYNAMIC_TEMPLATE")
        }

        var checkType = "recursive"
        val builder = EcommerceSubLevelBuilder()
        val placementNameStr = entity.template?.placementName ?: ""
        val variableMaps = mutableListOf<Map<String, Any>?>()

        // Each non-empty carousel map is kept; null facades and empty maps are dropped.
        entity.template?.variableFacade?.carouselItemVariableFacades?.forEach { mapFacade ->
            mapFacade?.variableMap?.takeIf { it.isNotEmpty() }?.let { variableMaps.add(it) }
        }
        // The top-level map is used only when no carousel map qualified, so the two sources never
        // mix.
        if (variableMaps.isEmpty()) {
            entity.template?.variableFacade?.variableMap?.takeIf { it.isNotEmpty() }?.let { variableMaps.add(it) }
        }

        // Variable-map entries carry no vendor item id, so an empty id is passed for each.
        if (variableMaps.isNotEmpty()) {
            checkType = "variableMap"
            variableMaps.forEach { map ->
                val productTitle = getMapString(map, "productTitle")
                val mainImage = getMapString(map, "mainImage")
                builder.addTitle("", productTitle)
                builder.addImage("", mainImage)
            }
        } else {
            addProductsRecursively(entity.template?.dcoContent?.items, builder)
        }
        // The label joins placement name and path, e.g. "Main: variableMap"; a null placement name
        // gives ": recursive".
        builder.throwAbnormal("DYNAMIC_TEMPLATE", entity.viewType, "$placementNameStr: $checkType")
    }

    private fun getMapString(map: Map<String, Any>?, key: String): String? {
        var result: String? = null
        try {
            if (map != null) {
                // A value that is not a JsonElement, or whose asString throws, is swallowed and
                // gives null.
                result = (map[key] as JsonElement?)?.asString
            }
        } catch (e: Exception) {
        }
        return result
    }

    private fun getTextItems(property: JsonObject?): JsonArray? {
        var result: JsonArray? = null
        try {
            if (property != null) {
                // Expects property.text.textItems; a missing key gives null, and a wrong JSON type
                // throws, is swallowed and also gives null.
                result = property.get("text")?.asJsonObject?.get("textItems")?.asJsonArray
            }
        } catch (e: Exception) {
        }
        return result
    }

    private fun addProductsRecursively(item: List<DcoItem>?, builder: EcommerceSubLevelBuilder) {
        item?.forEach { dcoItem ->
            if (dcoItem.product == true) {
                var vendorItemId = ""
                try {
                    // The id is the vendorItemId query parameter of action.data; a missing URL or
                    // parameter leaves it empty.
                    val uri = Uri.parse(dcoItem.property?.get("action")?.asJsonObject?.get("data")?.asString)
                    vendorItemId = uri.getQueryParameter("vendorItemId") ?: ""
                } catch (e: Exception) {
                }
                val dealInfo = dcoItem.items

                var productTitle: JsonArray? = null
                var mainImage: String? = null
                var price: JsonArray? = null

                // Walks the product's children until title, image and price have all been found
                fun collectParts(dealItem: DcoItem) {
                    // The walk stops once all three parts are set; until then a later part of the
                    // same kind overwrites an earlier one, even with null.
                    if (productTitle != null && mainImage != null && price != null) {
                        return
                    }
                    when (dealItem.dataParts) {
                        "PRODUCT_TITLE" -> productTitle = getTextItems(dealItem.property)
                        "PRICE" -> price = getTextItems(dealItem.property)
                        "MAIN_IMAGE" -> mainImage = getImagePath(dealItem.property)
                    }
                    dealItem.items?.forEach { collectParts(it) }
                }

                // Descendants of a product item are searched only for its parts, never for further
                // nested products.
                dealInfo?.forEach { dealItem ->
                    collectParts(dealItem)
                }
                val priceText = builder.getTextByType(price, "text")
                // Price is recorded only when its text is non-empty, unlike title and image, which
                // are added even when null.
                if (priceText.isNotEmpty()) {
                    builder.addPriceInfo(vendorItemId, priceText, null)
                }

                builder.addTitle(vendorItemId, builder.getTextByType(productTitle, "text"))
                builder.addImage(vendorItemId, mainImage)
            } else {
                // Non-product items act as containers whose children are searched for products at
                // any depth.
                addProductsRecursively(dcoItem.items, builder)
            }
        }
    }

    private fun getImagePath(property: JsonObject?): String? {
        var result: String? = null
        try {
            if (property != null) {
                result = property.get("image")?.asJsonObject?.get("path")?.asString
            }
        } catch (e: Exception) {
        }
        return result
    }
}
