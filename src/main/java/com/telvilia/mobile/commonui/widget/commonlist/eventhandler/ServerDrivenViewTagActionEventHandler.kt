/*
 * Handles two CUSTOM actions from server-driven views, both of which need a ProductVitaminEntity.
 * Add-to-cart is delegated to an optional AddToCartAction, along with contribution data and the
 * source view. A brand-shop info click opens the product's help URL through the scheme handler.
 * Unlike the other handlers, handle takes a non-null ViewEvent.
 */
package com.telvilia.mobile.commonui.widget.commonlist.eventhandler

import android.view.View
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ContributionVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.foundation.util.StringUtil

class ServerDrivenViewTagActionEventHandler(
    fragment: Fragment,
    private val addToCartAction: AddToCartAction?
) : ContributionEventHandler(fragment) {
    private val schemeHandler: SchemeHandler by lazy { ModuleManager.getModule(CommonModule.SCHEME_HANDLER) }
    private val globalDispatcher: GlobalDispatcher by lazy { ModuleManager.getModule(CommonModule.GLOBAL_DISPATCHER) }

    /**
     * Returns true only when an action actually ran; every guard that fails returns false.
     */
    override fun handle(viewEvent: ViewEvent): Boolean {
        if (viewEvent.action != ViewEvent.Action.CUSTOM) return false
        // The entity check comes before the name check, so any event without a
        // ProductVitaminEntity returns false whatever its name.
        val entity = viewEvent.entity as? ProductVitaminEntity ?: return false
        when {
            viewEvent.name == ACTION_ADD_TO_CART -> {
                // With no AddToCartAction supplied, add-to-cart events are left unhandled.
                val addToCart = addToCartAction ?: return false
                // isNeedLog is always false on this path.
                addToCart.addToCart(entity, getContributionVO(), viewEvent.srcView, false)
                return true
            }
            viewEvent.name == ACTION_BRAND_SHOP_INFO_CLICK -> {
                // Builds DisplayItemData from the entity and keeps its brand shop info only when
                // helpUrl is non-empty; missing info or an empty URL returns false.
                val info = DisplayItemData(viewEvent.entity as ProductBaseEntity).getBrandShopInfo()
                    ?.takeIf { StringUtil.isNotEmpty(it.helpUrl) } ?: return false
                // The SchemeHandler module is looked up here at call time and given the context
                // together with the help URL.
                ModuleManager.getModule<SchemeHandler>(CommonModule.SCHEME_HANDLER).handleScheme(context, info.helpUrl)
                return true
            }
            else -> return false
        }
    }

    /**
     * Implemented by the host to carry out the cart addition; contribution may be null.
     */
    interface AddToCartAction {
        fun addToCart(entity: ProductVitaminEntity, contribution: ContributionVO?, srcView: View, isNeedLog: Boolean)
    }

    companion object {
        /**
         * These names start with a slash and must match viewEvent.name exactly.
         */
        const val ACTION_ADD_TO_CART = "/easy_repurchase_add_cart_id"
        const val ACTION_BRAND_SHOP_INFO_CLICK = "/brand_shop_info_layout_click"
    }
}
