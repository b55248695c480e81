/*
 * Wraps a VO as a read-only view over a string-keyed map. When the source is a
 * CartInterstitialProductEntity, its displayItem map backs a MapConverter; any other source gets
 * an empty map. Each property reads its key through that converter again on every access, so
 * nothing is parsed up front. Instances come from obtain, which caches them by the source's hash
 * code between initialize and release. initialize also stores the shared list model read by
 * badgeImage, isQatcFlag and isQvFlag, and sets MapConverter's Gson provider. LocalEntity carries
 * mutable client-side state that lasts only as long as the cached instance does.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.CouMoneyVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.PromotionTimerVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.BetterValueSelector
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.i18n.currency.coumoney.CouMoney

/**
 * The constructor is private, so obtain is the only way in; for a non-product source every
 * nullable getter yields null and the defaulted ones fall back to "" or false.
 */
class CartInterstitialDisplayItem private constructor(private val source: VO) {

    /**
     * Built once at construction, so every getter below reads through this same converter; a null
     * displayItem is treated as an empty map.
     */
    val converter = if (source is CartInterstitialProductEntity)
        MapConverter(source.displayItem ?: HashMap())
    else
        MapConverter(HashMap())

    /**
     * Created once per instance, so its state survives between obtain calls only while the cache
     * holds this instance.
     */
    val localEntity: LocalEntity = LocalEntity()

    /**
     * The button is stored as a nested map under "addCartButton", which is fetched first and then
     * converted to a link.
     */
    val addCartButton: LinkUrlVO? get() = converter.getLinkUrl(converter.getMap("addCartButton"))
    val actionType: String? get() = converter.getString("actionType")

    val badgeType: String? get() = converter.getString("badgeType")

    val combinedId: String get() = converter.getString("combinedId") ?: ""

    val pricingDiscountBadgeInfo: FlexBoxVO? get() = converter.getFlexBoxVO("pricingDiscountBadgeInfo")

    val couponAutoAppliedIcon: ImageVO? get() = converter.getImageVO("couponAutoAppliedIcon")
    val couponAutoAppliedText: List<TextAttributeVO> get() = converter.getTextAttributeVO("couponAutoAppliedText")
    val couponFinishedTagText: List<TextAttributeVO> get() = converter.getTextAttributeVO("couponFinishedTagText")
    val couponTagText: List<TextAttributeVO> get() = converter.getTextAttributeVO("couponTagText")

    val discountBadge: BadgeVO? get() = converter.getBadge("discountBadge")
    val discountBenefit: List<TextAttributeVO> get() = converter.getTextAttributeVO("discountBenefit")
    val discountRate: String get() = converter.getString("discountRate") ?: ""
    val discountDetail: List<TextAttributeVO>? get() = converter.getTextAttributeVO("discountDetail")

    // original price texts (first one followed by a space) and then the discount detail texts
    val displayPriceTexts: List<TextAttributeVO>
        get() {
            // A new list is built on each access, with the original price texts first and the
            // discount detail texts after them.
            return mutableListOf<TextAttributeVO>().apply {
                val originPriceText: List<TextAttributeVO> = converter.getTextAttributeVO("originalPriceText")
                if (originPriceText.isNotEmpty()) {
                    // The first original text gets a trailing space so it stays apart from what
                    // follows, e.g. "10,000" becomes "10,000 "; if that first text is null or
                    // empty, the whole original list is left out.
                    originPriceText.first().apply {
                        if (!text.isNullOrEmpty()) {
                            text = "$text "
                            addAll(originPriceText)
                        }
                    }
                }
                // Discount detail is appended even when the original price texts were skipped.
                addAll(converter.getTextAttributeVO("discountDetail"))
            }
        }

    val finalPrice: Long? get() = converter.getLong("finalPrice")
    val finalPriceStd: CouMoney? get() = converter.getObject("finalPriceStd", CouMoneyVO::class.java)
    val finalPriceText: List<TextAttributeVO>? get() = converter.getTextAttributeVO("finalPriceText")
    val goToSdpClick: LoggingVO? get() = converter.getLoggingVO("goToSdpClick")

    /**
     * The JSON key is "hideBottomButton"; an absent value reads as false.
     */
    val isHideBottomButton: Boolean get() = converter.getBoolean("hideBottomButton") ?: false
    val image: ImageVO? get() = converter.getImageVO("image")

    val badgeImage: ImageVO?
        get() {
            // The image is looked up in the shared model's freshReco badge images by badgeType; it
            // is null when initialize has not run or release has cleared the model.
            return reminderListModel
                    ?.freshReco
                    ?.badgeImages
                    ?.get(badgeType ?: "")
        }

    val itemId: Long? get() = converter.getLong("itemId")

    val missedCouponImp: LoggingVO? get() = converter.getLoggingVO("missedCouponImp")
    val name: List<TextAttributeVO>? get() = converter.getTextAttributeVO("name")
    val nameStyle: StyleVO? get() = converter.getStyleVO("nameStyle")

    val originalItem: CartReminderBundleItemVO? get() = converter.getObject("originalItem", CartReminderBundleItemVO::class.java)
    val originalPriceText: List<TextAttributeVO>? get() = converter.getTextAttributeVO("originalPriceText")
    val previewImageClickLogging: LoggingVO? get() = converter.getLoggingVO("previewImageClickLogging")
    val pricingUnitFlexbox: FlexBoxVO? get() = converter.getFlexBoxVO("pricingUnitFlexbox")
    val productId: Long? get() = converter.getLong("productId")
    val promotionTimer: PromotionTimerVO? get() = converter.getPromotionTimerVO("promotionTimer")
    val quickView: QuickViewButtonVO? get() = converter.getObject("quickView", QuickViewButtonVO::class.java)

    /**
     * Both rating getters fetch the nested "ratingInfo" map again on each access and then read one
     * key from it.
     */
    val ratingAverage: Double? get() = converter.getDouble(converter.getMap("ratingInfo"), "ratingAverage")
    val ratingCountText: String? get() = converter.getString(converter.getMap("ratingInfo"), "ratingCountText")
    val recommendationWidgetClick: LoggingVO? get() = converter.getLoggingVO("recommendationWidgetClick")
    val reminderBundleItemChangeClickLog: LoggingVO? get() = converter.getLoggingVO("reminderBundleItemChangeClickLog")
    val interstitialRemoveBtnClick: LoggingVO? get() = converter.getLoggingVO("interstitialRemoveBtnClick")
    val removeCartButton: LinkUrlVO? get() = converter.getLinkUrl(converter.getMap("removeCartButton"))
    val sdpAddToCart: LoggingVO? get() = converter.getLoggingVO("sdpAddToCart")
    val searchId: String? get() = converter.getString("searchId")

    val selectedButton: LinkUrlVO? get() = converter.getLinkUrl(converter.getMap("selectedButton"))
    val isFromSelectedItems: Boolean get() = converter.getBoolean("fromSelectedItems") ?: false
    val isShowAddCartIcon: Boolean get() = converter.getBoolean("showAddCartIcon") ?: false
    val sourceType: String? get() = converter.getString("sourceType")
    val interstitialAddBtnClick: LoggingVO? get() = converter.getLoggingVO("interstitialAddBtnClick")

    val stockRemainingBadge: BadgeVO? get() = converter.getBadge("stockRemainingBadge")
    val unitPriceDifference: List<TextAttributeVO>? get() = converter.getTextAttributeVO("unitPriceDifference")
    val isAllowGoToSDP: Boolean get() = converter.getBoolean("allowGoToSDP") ?: false
    val unitPriceExpression: List<TextAttributeVO>? get() = converter.getTextAttributeVO("unitPriceExpression")
    val vendorItemId: Long? get() = converter.getLong("vendorItemId")

    val betterValueItem: CartReminderBundleItemVO? get() = converter.getObject("betterValueItem", CartReminderBundleItemVO::class.java)
    val widgetSource: String? get() = converter.getString("widgetSource")

    val bottomQuantityPicker: CartBottomQuantityPickerVO? get() = converter.getObject("bottomQuantityPicker", CartBottomQuantityPickerVO::class.java)
    val recoReasonTag: List<TextAttributeVO>? get() = converter.getTextAttributeVO("recoReasonTag")
    val brandInfoFlexBox: FlexBoxVO? get() = converter.getFlexBoxVO("brandInfoFlexBox")
    /**
     * Falls back to false when the model or its qatcConfig is absent, whereas isQvFlag below falls
     * back to true.
     */
    val isQatcFlag: Boolean
        get() = reminderListModel?.qatcConfig?.qatcFlag ?: false

    val cartItemId: Long? get() = converter.getLong("cartItemId")

    val isQvFlag: Boolean
        get() = reminderListModel?.qatcConfig?.qvFlag ?: true

    val category: BadgeVO? get() = converter.getBadge("category")

    val categoryLink: CartReminderCategoryLinkVO?
        get() = converter.getObject("categoryLink", CartReminderCategoryLinkVO::class.java)

    companion object {
        // Shared by every instance, and set only by initialize and release.
        private var reminderListModel: CartReminderListModel? = null
        // A null cache turns caching off; because the key is source.hashCode(), two sources with
        // equal hash codes share one display item and its localEntity.
        private var itemCache: HashMap<Int, CartInterstitialDisplayItem>? = null       // <source.hashCode, display-item>

        // A cached item is returned when present; otherwise a new one is built and stored only if
        // the cache exists, so before initialize each call yields a fresh item with a fresh
        // LocalEntity.
        fun obtain(source: VO): CartInterstitialDisplayItem {
            itemCache?.let { cache ->
                cache[source.hashCode()]?.let { return it }
            }

            return CartInterstitialDisplayItem(source).also {
                itemCache?.set(source.hashCode(), it)
            }
        }

        // Replaces any previous cache with an empty one, discarding earlier items and their local
        // state; it must run before obtain for caching and before the model-based getters can
        // return real values.
        fun initialize(model: CartReminderListModel, commonGsonProvider: CommonGsonProvider) {
            itemCache = HashMap()
            reminderListModel = model
            MapConverter.setGsonProvider(commonGsonProvider)
        }

        // Clears the cache and the model together, so model-based getters return their defaults
        // and later obtain calls stop caching.
        fun release() {
            itemCache = null
            reminderListModel = null
            MapConverter.resetGsonProvider()
        }

    }

    /**
     * Holds per-item UI state that is never read from the server map; callers set these fields,
     * and visible, enabled and ready start as true while the other flags start as false.
     */
    class LocalEntity {
        var groupId: Long? = null
        var cartId: Long? = null
        var isVisible: Boolean = true
        var isEnabled: Boolean = true
        var isReady: Boolean = true
        var isChecked: Boolean = false
        var isActive: Boolean = false
        var isFlagged: Boolean = false
        var isSelected: Boolean = false
        var slot: Int = -1
        var index: Int = 0
        var order: Int = 0
        var level: Int? = null
        /**
         * Starts on ORIGIN until a caller changes it.
         */
        var betterValueSelector: BetterValueSelector = BetterValueSelector.ORIGIN

        var duration: Long = 0L
        var priority: Int? = null
        var weight: Number = 0
        var label: String? = null
        var count: Int = 0
        var description: String? = null
        var summary: String? = null

        var image: ImageVO? = null
        var logging: LoggingVO? = null
        var price: CouMoneyVO? = null
        var sortKey: Long? = null
        var expiresAt: Long? = null
    }
}
