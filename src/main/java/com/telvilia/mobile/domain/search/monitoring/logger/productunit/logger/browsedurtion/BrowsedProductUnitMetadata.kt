/*
 * Builds a BrowsedProductUnitMetadata, which holds a list position and three product identifiers,
 * from whatever entity sits at that position in a list. A LegoProductEntity is read through its
 * own accessors. A ProductVitaminEntity is read by looking up "id", "itemId" and "vendorItemId" in
 * its displayItem map. A UWidgetEntity passes its widget to the uwidget getters. Any missing or
 * unmatched value becomes an empty string, so no field is ever null, and fromVisibleEntityInfo
 * dispatches on getDataItem() to these paths.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.getItemId
import com.telvilia.mobile.common.dto.uwidget.getUnitId
import com.telvilia.mobile.common.dto.uwidget.getVendorItemId
import com.telvilia.mobile.commonui.widget.util.VisibleEntityInfo

/**
 * equals and hashCode cover all four fields, so two units match only when both the position and
 * every identifier are the same.
 */
class BrowsedProductUnitMetadata(
    val position: Int,
    val productId: String,
    val itemId: String,
    val vendorItemId: String
) {
    companion object {
        fun createFromListEntity(commonListEntity: CommonListEntity, position: Int): BrowsedProductUnitMetadata{
            return when(commonListEntity) {
                is LegoProductEntity -> {
                    // vendorItemIdOrNull is converted with toString(), while the map lookups below
                    // accept only values that are already String.
                    BrowsedProductUnitMetadata(
                        position,
                        commonListEntity.id() ?: "",
                        commonListEntity.itemId() ?: "",
                        commonListEntity.vendorItemIdOrNull?.toString() ?: ""
                    )
                }

                is ProductVitaminEntity -> {
                    commonListEntity.displayItem.let {
                        // This return exits createFromListEntity directly, not only the let block.
                        return BrowsedProductUnitMetadata(
                            position,
                            it?.get("id") as? String ?: "",
                            it?.get("itemId") as? String ?: "",
                            it?.get("vendorItemId") as? String ?: "",
                        )
                    }
                }

                else -> createEmpty(position)
            }
        }

        /**
         * The position is kept even without identifiers, so the unit still records where it was
         * shown.
         */
        fun createEmpty(position: Int): BrowsedProductUnitMetadata{
            return BrowsedProductUnitMetadata(
                position,
                "",
                "",
                ""
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrowsedProductUnitMetadata) return false

        if (position != other.position) return false
        if (productId != other.productId) return false
        if (itemId != other.itemId) return false
        if (vendorItemId != other.vendorItemId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = position
        result = 31 * result + productId.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + vendorItemId.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrowsedProductUnitMetadata(position=$position, productId=$productId, itemId=$itemId, vendorItemId=$vendorItemId)"
    }
}


/**
 * getUnitId supplies the productId field for widget-based units.
 */
fun UWidgetEntity.fromUWidgetEntity(position: Int) = BrowsedProductUnitMetadata(
    position,
    getUnitId(widget) ?: "",
    getItemId(widget) ?: "",
    getVendorItemId(widget) ?: "",
)

fun VisibleEntityInfo.fromVitaminVisibleEntityInfo(): BrowsedProductUnitMetadata {
    // A UWidgetEntity returns early from this function, so only a ProductVitaminEntity reaches the
    // map reads below. Any other entity leaves displayItem null and yields an all-empty unit at
    // itemPosition.
    val displayItem: Map<String, Any?>? = when (val entity = getDataItem()) {

        is UWidgetEntity -> {
            return entity.fromUWidgetEntity(
                itemPosition
            )
        }

        is ProductVitaminEntity -> {
            entity.displayItem
        }

        else -> {
            null
        }
    }

    return BrowsedProductUnitMetadata(
        itemPosition,
        displayItem?.get("id") as? String ?: "",
        displayItem?.get("itemId") as? String ?: "",
        displayItem?.get("vendorItemId") as? String ?: "",
    )
}

fun VisibleEntityInfo.fromVisibleEntityInfo(): BrowsedProductUnitMetadata {
    return when (val entity = getDataItem()) {
        is LegoProductEntity -> {
            BrowsedProductUnitMetadata.createFromListEntity(
                entity,
                itemPosition
            )
        }

        is ProductVitaminEntity -> {
            // This calls getDataItem() again inside fromVitaminVisibleEntityInfo, which matches
            // ProductVitaminEntity once more and reads its displayItem.
            fromVitaminVisibleEntityInfo()
        }

        is UWidgetEntity -> {
            entity.fromUWidgetEntity(
                itemPosition
            )
        }

        else -> {
            BrowsedProductUnitMetadata.createEmpty(itemPosition)
        }
    }
}
