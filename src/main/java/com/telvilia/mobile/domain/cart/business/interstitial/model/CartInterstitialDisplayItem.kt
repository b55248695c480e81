/*
 * Wraps a product entity or union VO and exposes its display data as typed, read-only properties,
 * each read on demand from a key/value map through MapConverter. Instances are cached in the
 * companion's SparseArray by the entity's hash code, but only between setUp and reset. While the
 * array is null, each getOrCreate builds a new item, so LocalEntity changes made on it are not
 * kept. UnionLocalEntity keeps its state in a shared map keyed by vendor item id, so every item
 * with that id sees the same values. LocalEntity is mutable per-item state, and replaceEntity
 * carries it over when an entity's data is swapped.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import android.util.SparseArray
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.PromotionTimerVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.BetterValueItemState
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.BetterValueSelector
import com.telvilia.mobile.domain.cart.business.interstitial.view.TrackCardState
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.foundation.dto.VO

class CartInterstitialDisplayItem private constructor(entity: VO) {
    val mapConverter: MapConverter
    val unionLocalEntity: UnionLocalEntity?

    init {
        // Checked before the branches so that the second `if` can reuse it. A product entity and a
        // union both get a UnionLocalEntity, and any other VO gets null.
        val isEntity = entity is CartInterstitialProductEntity
        mapConverter = if (entity is CartInterstitialProductEntity) {
            // A null map falls back to an empty one, so every getter then returns null, an empty
            // string or false.
            MapConverter(entity.displayItem ?: hashMapOf())
        } else if (entity is UnionVO) {
            val displayItem = entity.displayItem
            // This writes the union's vendorId into the map returned by entity.displayItem, so the
            // vendorItemId getter and UnionLocalEntity's cache key both read it from there.
            displayItem["vendorItemId"] = entity.vendorId
            MapConverter(displayItem)
        } else {
            MapConverter(hashMapOf())
        }

        unionLocalEntity = if (isEntity) {
            UnionLocalEntity()
        } else if (entity is UnionVO) {
            UnionLocalEntity()
        } else {
            null
        }
    }

    val productId: Long?
        get() = mapConverter.getLong("productId")

    val vendorItemId: Long?
        get() = mapConverter.getLong("vendorItemId")

    val cartItemId: Long?
        get() = mapConverter.getLong("cartItemId")

    val itemId: Long?
        get() = mapConverter.getLong("itemId")

    /**
     * A missing key gives an empty string rather than null.
     */
    val combinedId: String
        get() = mapConverter.getString("combinedId") ?: ""

    val addCartButton: LinkUrlVO?
        get() = mapConverter.toLinkUrl(mapConverter.getMap("addCartButton"))

    val discountBadge: BadgeVO?
        get() = mapConverter.getBadge("discountBadge")

    val name: List<TextAttributeVO>?
        get() = mapConverter.getTextAttributeVO("name")

    val nameStyle: StyleVO?
        get() = mapConverter.getStyle("nameStyle")

    val quantity: Long?
        get() = mapConverter.getLong("quantity")

    val image: ImageVO?
        get() = mapConverter.getImage("image")

    /**
     * This is not read from this item's map but from the shared reminder model. It is null before
     * setUp, after reset, or when the model has no image for badgeType. A missing badgeType looks
     * up the empty-string key.
     */
    val badgeImage: ImageVO?
        get() = reminderListModel?.freshReco?.badgeImages?.get(badgeType ?: "")

    val originalPriceText: List<TextAttributeVO>?
        get() = mapConverter.getTextAttributeVO("originalPriceText")

    val couponTagText: List<TextAttributeVO>
        get() = mapConverter.getTextAttributeVO("couponTagText")

    val discountRate: String
        get() = mapConverter.getString("discountRate") ?: ""

    val finalPrice: Long?
        get() = mapConverter.getLong("finalPrice")

    val finalPriceText: List<TextAttributeVO>?
        get() = mapConverter.getTextAttributeVO("finalPriceText")

    val couponFinishedTagText: List<TextAttributeVO>
        get() = mapConverter.getTextAttributeVO("couponFinishedTagText")

    val promotionTimer: PromotionTimerVO?
        get() = mapConverter.getPromotionTimer("promotionTimer")

    val originalItem: CartReminderBundleItemVO?
        get() = mapConverter.getObject("originalItem", CartReminderBundleItemVO::class.java)

    val selectedButton: LinkUrlVO?
        get() = mapConverter.toLinkUrl(mapConverter.getMap("selectedButton"))

    /**
     * Reads ratingAverage from the nested ratingInfo map, not from the top-level map.
     */
    val ratingAverage: Double?
        get() = mapConverter.getDouble(mapConverter.getMap("ratingInfo"), "ratingAverage")

    val ratingCountText: String?
        get() = mapConverter.getStringOrEmpty(mapConverter.getMap("ratingInfo"), "ratingCountText")

    val recommendationWidgetClick: LoggingVO?
        get() = mapConverter.getLogging("recommendationWidgetClick")

    val interstitialRemoveBtnClick: LoggingVO?
        get() = mapConverter.getLogging("interstitialRemoveBtnClick")

    val sourceType: String?
        get() = mapConverter.getString("sourceType")

    val widgetSource: String?
        get() = mapConverter.getString("widgetSource")

    val recoReasonTag: List<TextAttributeVO>?
        get() = mapConverter.getTextAttributeVO("recoReasonTag")

    /**
     * A missing or null flag reads as false, and the same default applies to allowGoToSDP.
     */
    val fromSelectedItems: Boolean
        get() = mapConverter.getBoolean("fromSelectedItems") ?: false

    val interstitialAddBtnClick: LoggingVO?
        get() = mapConverter.getLogging("interstitialAddBtnClick")

    val sdpAddToCart: LoggingVO?
        get() = mapConverter.getLogging("sdpAddToCart")

    val badgeType: String?
        get() = mapConverter.getString("badgeType")

    val stockRemainingBadge: BadgeVO?
        get() = mapConverter.getBadge("stockRemainingBadge")

    val unitPriceExpression: List<TextAttributeVO>?
        get() = mapConverter.getTextAttributeVO("unitPriceExpression")

    val unitPriceDifference: List<TextAttributeVO>?
        get() = mapConverter.getTextAttributeVO("unitPriceDifference")

    val reminderBundleItemChangeClickLog: LoggingVO?
        get() = mapConverter.getLogging("reminderBundleItemChangeClickLog")

    val removeCartButton: LinkUrlVO?
        get() = mapConverter.toLinkUrl(mapConverter.getMap("removeCartButton"))

    val betterValueItem: CartReminderBundleItemVO?
        get() = mapConverter.getObject("betterValueItem", CartReminderBundleItemVO::class.java)

    val discountDetail: List<TextAttributeVO>?
        get() = mapConverter.getTextAttributeVO("discountDetail")

    val category: BadgeVO?
        get() = mapConverter.getBadge("category")

    val allowGoToSDP: Boolean
        get() = mapConverter.getBoolean("allowGoToSDP") ?: false

    val goToSdpClick: LoggingVO?
        get() = mapConverter.getLogging("goToSdpClick")

    val categoryLink: CartReminderCategoryLinkVO?
        get() = mapConverter.getObject("categoryLink", CartReminderCategoryLinkVO::class.java)

    /**
     * Reassigned by replaceEntity so that UI state survives when the underlying entity data is
     * replaced.
     */
    var localEntity: LocalEntity = LocalEntity()

    /**
     * Union-wide UI state; its properties hold no values of their own and read and write through
     * currentItems().
     */
    inner class UnionLocalEntity {

        private val showBottomBtnKey = "UNION_SHOW_BOTTOM_BTN"
        private val cartItemIdKey = "UNION_SHOW_CART_ITEM_ID"
        private val widgetSourceKey = "UNION_WIDGET_SOURCE"
        private val edgeCaseKey = "UNION_BVB_SELECTOR_EDGE_CASE"

        // Values are shared by all items with the same vendor item id
        fun currentItems(): HashMap<String, Any?> {
            // Looks up the map for this item's vendor item id, and on a miss creates and stores an
            // empty one. While the cache is null, before setUp or after reset, a fresh unstored
            // map is returned, so values written then are not kept.
            val currentItems = unionDisplayCache?.get(vendorItemId) ?: hashMapOf<String, Any?>().also {
                unionDisplayCache?.put(vendorItemId ?: -1L, it)
            }
            return currentItems
        }

        var showBottomBtn: Boolean
            get() {
                // An unset value reads as true, so the bottom button shows until it is set to
                // false.
                return currentItems()[showBottomBtnKey] as Boolean? ?: true
            }
            set(value) {
                currentItems()[showBottomBtnKey] = value
            }

        var cartItemId: Long?
            get() {
                return currentItems()[cartItemIdKey] as Long?
            }
            set(value) {
                currentItems()[cartItemIdKey] = value
            }

        var widgetSource: String?
            get() {
                return currentItems()[widgetSourceKey] as String?
            }
            set(value) {
                currentItems()[widgetSourceKey] = value
            }

        var betterValueState: BetterValueItemState
            get() {
                // Reads as NORMAL until a state has been stored. Only the typed setter writes this
                // key, so the cast matches.
                return currentItems()[edgeCaseKey] as BetterValueItemState? ?: BetterValueItemState.NORMAL
            }
            set(value) {
                currentItems()[edgeCaseKey] = value
            }
    }

    companion object {
        /**
         * Keyed by hashCode(), so two entities with equal hash codes share one display item.
         */
        private var sparseArray: SparseArray<CartInterstitialDisplayItem>? = null
        private var unionDisplayCache: HashMap<Long, HashMap<String, Any?>>? = null
        private var reminderListModel: CartReminderListModel? = null

        // Display items are cached by the entity's hash code once setUp has been called
        fun getOrCreate(obj: VO): CartInterstitialDisplayItem {
            // With a null array, `?.get` yields null and `?.put` does nothing, so a new uncached
            // item comes back on every call.
            val cardDisplayItem = sparseArray?.get(obj.hashCode()) ?: CartInterstitialDisplayItem(obj).also {
                sparseArray?.put(obj.hashCode(), it)
            }
            return cardDisplayItem
        }

        /**
         * Must run before caching takes effect. Calling it again drops all cached items and union
         * state.
         */
        fun setUp(model: CartReminderListModel) {
            sparseArray = SparseArray()
            unionDisplayCache = hashMapOf()
            reminderListModel = model
        }

        /**
         * After this, getOrCreate stops caching and badgeImage returns null until setUp runs
         * again.
         */
        fun reset() {
            sparseArray = null
            unionDisplayCache = null
            reminderListModel = null
        }

        /**
         * The new item is stored under the origin's hash code, so a later getOrCreate(origin)
         * returns an item that reads the new entity's map. It keeps the origin's LocalEntity, or a
         * fresh one if nothing was cached.
         */
        fun replaceEntity(origin: CartInterstitialProductEntity, entity: CartInterstitialProductEntity) {
            val displayItem = CartInterstitialDisplayItem(entity).apply {
                localEntity = sparseArray?.get(origin.hashCode())?.localEntity ?: LocalEntity()
            }
            sparseArray?.put(origin.hashCode(), displayItem)
        }
    }

    /**
     * Client-side state that is never read from the map; it starts from these defaults for each
     * new display item.
     */
    class LocalEntity {
        var sortIndex: Int? = null
        var sourceId: Long? = null
        var originId: Long? = null
        var selected: Boolean = false
        var count: Int = 0
        var position: Int = 0
        var processing = false
        var timestamp: Long = 0
        var summary: CartTotalSummary? = null
        var visible: Boolean = false

        var nextId: Long? = null
        var ready: Boolean = false
        var enabled: Boolean = true

        /**
         * A new item starts on the original choice, not the better-value one.
         */
        var selector: BetterValueSelector = BetterValueSelector.ORIGIN

        /**
         * The track card starts closed.
         */
        var trackCardState: TrackCardState = TrackCardState.STATE_CLOSE
    }
}
