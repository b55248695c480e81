/*
 * Models one livestream player product: display text, prices, images, clip data and logging data,
 * with nested vendor item variants in vendorItems. Several fields are var, so explain status,
 * index, clips and chat bubbles can change after construction. Helper methods resolve a vendor
 * item by id and classify the product by explain status and vendor item count.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.product.RatingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.DTO
import com.google.gson.annotations.Expose

data class Product(
    val divisionType: String? = null,
    val vendorItemPackageId: Long = 0L,
    val deepLink: String? = null,
    val appUri: String,
    val dataType: String,
    val deliveryIcon: ImageVO?,
    val desc: List<TextAttributeVO>?,
    val discountRate: List<TextAttributeVO>?,
    val discountDetail: List<TextAttributeVO>?,
    val unitPrice: List<TextAttributeVO>? = null,
    val soldOutDescription: List<TextAttributeVO>? = null,
    val imageUrl: String,
    val isTravel: Boolean,
    val isSoldOut: Boolean,
    val isValid: Boolean,
    val itemId: Long,
    val originalPrice: List<TextAttributeVO>?,
    val productId: Long,
    val productType: String,
    val salePrice: List<TextAttributeVO>?,
    var explainStatus: String,
    val title: List<TextAttributeVO>?,
    val productTitle: List<TextAttributeVO>? = null,
    val optionTitle: List<TextAttributeVO>? = null,
    val winnerVendorItemId: String? = null,
    val vendorItemIds: List<Long>? = null,
    val vendorItems: List<Product>? = null,
    val vendorItemId: Long,
    val requestExplainStatus: Boolean = false,
    val viewType: String,
    var index: Int,
    val sequence: Int = 0,
    val isPreOrder: Boolean,
    val instantBenefitStr: String?,
    val downloadableBenefitStr: String?,
    val signature: String,
    val ratingInfo: RatingVO?,
    val bypass: LoggingItemVO?,
    var clip: ClipVO?,
    val clipInfo: ClipInfo?,
    var fallbackToSdp: Boolean?,
    val buyboxWinnerProduct: Boolean?,
    val pricingDiscountBadgeInfo: FlexBoxVO? = null,
    val cashBackBadgeInfo: FlexBoxVO? = null,
    var vodProductSubscribedState: Boolean? = null,
    @Expose(deserialize = false, serialize = false)
    var clips: List<ClipVO>?,
    var chatBubbles: ProductBubbles? = null,
    var itemAttributes: List<OptionInfo>? = null,
    val eventRewardDesc: List<TextAttributeVO>?,
    val deliveryInfo: DeliveryInfo?,
    val rluxFlexBox: FlexBoxVO? = null
) : DTO {
    // Declared in the body rather than the constructor, so Kotlin leaves it out of the data class
    // equals, hashCode, copy and toString; it starts false.
    var isVideoPlayingItem = false

    // Searches one level only: this product first, then the first direct child in vendorItems with
    // that id. For example, with this id 10 and children 11 and 12, a target of 12 returns the
    // second child, while 13 returns null.
    fun getProductByVendorItemId(targetVendorItemId: Long): Product? {
        return if (vendorItemId == targetVendorItemId) {
            this
        } else {
            vendorItems?.find { it.vendorItemId == targetVendorItemId }
        }
    }

    // Exact, case-sensitive match; explainStatus is var, so the result can change over time.
    fun isExplaining(): Boolean = explainStatus == "EXPLAINING"
    // A null list counts as size 0, so this is true only for two or more ids.
    fun isPidProduct(): Boolean = (vendorItemIds?.size ?: 0) > 1
    // Null or empty lists give false, so this and isPidProduct are never both true.
    fun isProductWithSingleVendorItem(): Boolean = vendorItemIds?.size == 1
}
