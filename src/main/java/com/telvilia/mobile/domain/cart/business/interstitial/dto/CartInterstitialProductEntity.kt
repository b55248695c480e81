/*
 * Holds one product shown in the cart interstitial, with its server-driven UI widgets, its display
 * data map and a link to its parent group. It works out which view type to render and exposes the
 * logging item id and viewable logging, both read from the display map. It also keeps a per-entity
 * state map that is created on first use.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductUnitSduiVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger.InterstitialViewableLogging

class CartInterstitialProductEntity(
        val sduiPrice: UWidgetVO? = null,
        var sdui: ProductUnitSduiVO? = null,
        val resource: ResourceVO? = null,
        val product: CartInterstitialProductVO? = null,
        var displayItem: HashMap<String, Any>? = null,
        var viewType: String? = null,
        var createTime: Long = 0,
        var parent: CartInterstitialGroupEntity? = null,
        var sduiDeliveryBadge: UWidgetVO? = null
) : InterstitialEntityType(), EntityState, InterstitialViewableLogging {
    private var stateMap: MutableMap<StateKey, Any>? = null

    override fun getCommonViewType(): CommonViewType {
        // The entity's own viewType wins; only when it maps to NONE does the code fall back,
        // returning LIST_DEFAULT when there is no resource and otherwise the type found for the
        // resource's viewType.
        var commonViewType: CommonViewType = CommonViewType.findCommonViewType(viewType)
        if (commonViewType == CommonViewType.NONE) {
            val resource = resource ?: return CommonViewType.LIST_DEFAULT
            commonViewType = CommonViewType.findCommonViewType(resource.viewType)!!
        }
        return commonViewType
    }

    override fun getLoggingItemId(): String? {
        // The id is read as a Double, so 12345.0 becomes "12345"; a missing map, an absent key or
        // a non-Double value all yield null.
        return (displayItem?.get("vendorItemId") as? Double)?.toLong()?.toString()
    }

    override fun getLoggingVO(): LoggingVO? {
        return resource?.logging
    }

    override fun getStateMap(): Map<StateKey, Any> {
        // The map is created on the first call and stored, so every later call returns the same
        // instance.
        return stateMap ?: mutableMapOf<StateKey, Any>().also {
            stateMap = it
        }
    }

    override val viewableLoggingVO: LoggingVO?
        get() {
            // Looks up the nested "loggingMap" entry, then its "viewable" entry, and converts that
            // into a LoggingVO.
            return DisplayItemExtractUtil.getMapFrom(displayItem, "loggingMap").let {
                DisplayItemExtractUtil.toLogging(DisplayItemExtractUtil.getMapFrom(it, "viewable"))
            }
        }
}
