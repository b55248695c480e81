/*
 * Wraps the raw display-item map of a product entity in typed, read-only properties for a cart
 * product row. Construction is private, so callers go through getInstance, which builds one
 * wrapper per source object and keeps it in a shared cache until clearCache runs. Each property is
 * a getter that queries the converter again on every access, so nothing is parsed up front.
 */
package com.telvilia.mobile.domain.cart.dto

import android.util.SparseArray
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.presentation.model.CartFbiMapConverter
import com.telvilia.mobile.foundation.dto.VO

class CartFbiDisplayItem private constructor(vo: VO) {
    private val converter: CartFbiMapConverter

    val localEntity: LocalEntity

    /**
     * Mutable per-wrapper state. Because wrappers are cached, a value set here stays attached to
     * the same source until clearCache drops the wrapper.
     */
    class LocalEntity {
        var value: Int? = null
        private var enabled: Boolean = true
        private var fallbackNumber: Number = 0
    }

    init {
        // Only the two product entity types carry a display-item map. A null map, or any other VO
        // type, yields a converter over an empty map, so every property then reads from no data.
        this.converter = when (vo) {
            is ProductVitaminEntity -> CartFbiMapConverter(vo.displayItem ?: HashMap())
            is CartInterstitialProductEntity -> CartFbiMapConverter(vo.displayItem ?: HashMap())
            else -> CartFbiMapConverter(hashMapOf())
        }
        this.localEntity = LocalEntity()
    }

    val badgeType: String?
        get() = converter.getString("badgeType")

    val searchId: String?
        get() = converter.getString("searchId")

    val sourceType: String?
        get() = converter.getString("sourceType")

    val thumbnailSquare: String?
        get() = converter.getString("thumbnailSquare")

    /**
     * Reads the same key as vendorItemId, but through the converter's long accessor instead of as
     * a string.
     */
    val vendorItemIdLong: Long?
        get() = converter.getLongValue("vendorItemId")

    val vendorItemId: String?
        get() = converter.getString("vendorItemId")

    val addButtonClickLogging: LoggingVO?
        get() =  converter.getLogging("addBtnClick")

    /**
     * This is a two-step read: it fetches the nested addCartButton map, then builds the link from
     * it.
     */
    val addCartButton: LinkUrlVO?
        get() =  converter.getLinkUrl(converter.getMap("addCartButton"))

    val brandInfoFlexBox: FlexBoxVO?
        get() = converter.getFlexBox("brandInfoFlexBox")

    val cartItemId: Long?
        get() = converter.getLongValue("cartItemId")

    val discountDetail: List<Any>?
        get() = converter.getTextAttributes("discountDetail")

    /**
     * Unlike the other text properties, this one is non-null and falls back to an empty string
     * when getString returns null.
     */
    val discountRate: String
        get() =  converter.getString("discountRate") ?: ""

    val finalPriceText: List<Any>?
        get() =  converter.getTextAttributes("finalPriceText")

    val tag: TagVO?
        get() = converter.freeDeliveryTip

    val goToSdpClickLogging: LoggingVO?
        get() = converter.getLogging("goToSdpClick")

    val id: String?
        get() =  converter.getString("id")

    val image: ImageVO?
        get() =  converter.getImage("image")

    val badgeImage: ImageVO?
        get() {
            val badgeType = badgeType
            // Returns null when there is no badge type or no badge images have been set; otherwise
            // it does a plain lookup, which also gives null for a type missing from the map. The
            // shared map is read at access time, so setBadgeImages may run before or after the
            // wrapper is built.
            return if (badgeType != null && badgeImages.isNotEmpty()) {
                badgeImages[badgeType]
            } else {
                null
            }
        }

    val itemId: Long?
        get() = converter.getLongValue("itemId")

    val logging: LoggingVO?
        get() = converter.getLogging("logging")

    val name: List<Any>?
        get() = converter.getTextAttributes("name")

    val margin: MarginVO?
        get() = converter.getNameMargin()

    val originalPriceText: List<Any>?
        get() = converter.getTextAttributes("originalPriceText")

    val pricingUnitFlexbox: FlexBoxVO?
        get() =  converter.getFlexBox("pricingUnitFlexbox")

    val pricingDiscountBadgeInfo: FlexBoxVO?
        get() = converter.getFlexBox("pricingDiscountBadgeInfo")

    val productId: Long?
        get() = converter.getLongValue("productId")

    val subItems: List<Any>?
        get() = converter.getPurchaseHistory()

    val sdpAddToCartLogging: LoggingVO?
        get() = converter.getLogging("sdpAddToCart")

    companion object {
        // Shared by all instances, and replaced wholesale rather than merged by setBadgeImages.
        private var badgeImages: Map<String, ImageVO> = LinkedHashMap()

        private val instanceCache = SparseArray<CartFbiDisplayItem>()

        // Instances are cached by the hash code of the source object
        fun getInstance(obj: VO): CartFbiDisplayItem {
            val instance = instanceCache.get(obj.hashCode())
            // On a miss, the new wrapper is stored under the same key before it is returned, so a
            // later call with an object of equal hash code gets this instance.
            return instance ?: let {
                CartFbiDisplayItem(obj).apply {
                    instanceCache.put(obj.hashCode(), this)
                }
            }
        }

        fun clearCache() {
            instanceCache.clear()
        }

        fun setBadgeImages(badgeImages: Map<String, ImageVO>) {
            this.badgeImages = badgeImages
        }
    }
}
