/*
 * Holds one product's data and gives its three prices as PriceWrapper values built when they are
 * read. Each wrapper getter passes its backing field, a raw price and an optional CurrencyVO to
 * PriceWrapper.newInstanceIfNotExist. The sales and subscription getters store the result back
 * into the field, so later reads pass the stored wrapper, while the original price getter does
 * not. Several raw prices and their CurrencyVO values are private, so outside code reaches them
 * only through these wrappers.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.i18n.CurrencyVO
import com.telvilia.mobile.common.dto.i18n.PriceWrapper
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.MapLocationVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * As a data class, its generated equals, hashCode, toString and copy use only these constructor
 * properties, so the three wrapper fields declared in the body are left out of equality and are
 * not carried over by copy; sdpMvp defaults to -1 while the other numeric fields default to zero.
 */
data class ProductVitaminVO(
    var id: String? = null,
    var name: String? = null,
    val brand: String? = null,
    private val manufacture: String? = null,
    private val description: String? = null,
    val originalPrice: Int = 0,
    private val i18nOriginalPrice: CurrencyVO? = null,
    val salesPrice: Long = 0L,
    private val i18nSalesPrice: CurrencyVO? = null,
    private val subscribeSalesPrice: Long = 0L,
    var vendorItemId: String? = null,
    var itemId: String? = null,
    private val i18nSubscribeSalesPrice: CurrencyVO? = null,
    var soldCount: Long = 0L,
    var images: List<String>? = null,
    var vendorItemDeliveryType: String? = null,
    var salesPricePrefix: String? = null,
    var salesPricePostfix: String? = null,
    var displayAttributes: String? = null,
    var isShuffle: Boolean = false,
    var type: String? = null,
    var salesCountText: String? = null,
    var bundleDescription: String? = null,
    var isLogistics: Boolean = false,
    var isSubscribable: Boolean = false,
    var subscribeDiscountRate: Double = 0.0,
    var subscribeSalesName: String? = null,
    var isShouldShowTildaForSubscribe: Boolean = false,
    var isShowAvailableSubscribeText: Boolean = false,
    var benefitDescriptionList: List<TextAttributeVO>? = null,
    var promiseDeliveryDate: List<TextAttributeVO>? = null,
    var deliveryDescriptionList: List<TextAttributeVO>? = null,
    var winnerVendorItemCount: Int = 0,
    var rating: RatingVO? = null,
    var extraInfo: String? = null,
    var appliedCouponUnitPrice: String? = null,
    var unitPrice: String? = null,
    var subscribeUnitPrice: String? = null,
    val categoryLinkCode: String? = null,
    var productCount: Long = 0L,
    var travelFilterOptionInfo: TravelFilterOptionInfoVO? = null,
    val deliveryInformation: String? = null,
    var mltUri: String? = null,
    var appliedCouponSalePricePrefix: String? = null,
    var isDisplayCouponLayout: Boolean = false,
    var isAdultProduct: Boolean = false,
    var ratingCountText: String? = null,
    var cartStatus: String? = null,
    var sdpMvp: Int = -1,
    var soldOutText: String? = null,
    var favoriteId: String? = null,
    var promotionId: String? = null,
    var location: MapLocationVO? = null,
    var itemName: String? = null,
    var isRecommendationAvailable: Boolean = false,
    var isSwipeToAction: Boolean = false,
    var itemProductId: String? = null,
    var isSoldOut: Boolean = false,
    var discountRate: Double = 0.0,
    var isHintOpen: Boolean = false,
    var searchId: String? = null,
    var isBottomButtonSelected: Boolean = false,
) : Serializable,
    VO {

    // originalPrice is an Int and is widened to Long to match the other price sources passed to
    // newInstanceIfNotExist.
    var originalPriceWrapper: PriceWrapper? = null
        get() = PriceWrapper.newInstanceIfNotExist(field, originalPrice.toLong(), i18nOriginalPrice)
        // The getter above does not write its result back, so each read again hands
        // newInstanceIfNotExist the field's current value, unlike the two wrappers below.
        private set

    // The setter is public, so a caller may replace the wrapper. The next read still goes through
    // newInstanceIfNotExist with that value.
    var salesPriceWrapper: PriceWrapper? = null
        get() {
            // The result is written back to the backing field, so later reads pass the cached
            // wrapper into newInstanceIfNotExist.
            field = PriceWrapper.newInstanceIfNotExist(field, salesPrice, i18nSalesPrice)
            return field
        }

    // Works like salesPriceWrapper, but its setter is private, so only this getter assigns the
    // field.
    var subscribeSalesPriceWrapper: PriceWrapper? = null
        get() {
            // subscribeSalesPrice and i18nSubscribeSalesPrice are private, so this call is the
            // only place in the class that reads them.
            field = PriceWrapper.newInstanceIfNotExist(field, subscribeSalesPrice, i18nSubscribeSalesPrice)
            return field
        }
        private set
}
