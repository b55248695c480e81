/*
 * Handles custom list view events for two action names: adding a product to the cart through an
 * optional injected action, and opening an out-of-stock substitute link. handle drops events that
 * are not custom or carry no entity, then dispatches on the action name. The substitute path
 * resolves a URL with getOosSubstituteUrl and sends it either to the scheme handler or to the
 * global dispatcher. Both of these are fetched from ModuleManager lazily, on first use.
 */
package com.telvilia.mobile.domain.plp.common.widget.eventhandler

import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ContributionEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ServerDrivenViewTagActionEventHandler

class FbiViewActionEventHandler(
        fragment: Fragment,
        private val addToCartAction: ServerDrivenViewTagActionEventHandler.AddToCartAction?
) : ContributionEventHandler(fragment) {

    companion object {
        const val ACTION_ADD_TO_CART: String = "fbi_add_cart_event_action"
        const val ACTION_OOS_SUBSTITUTE_CLICK: String = "fbi_also_viewed_event_action"
    }

    /**
     * Resolved only when the first scheme URL is opened, not when the handler is built.
     */
    private val schemeHandlerLazy: Lazy<SchemeHandler> = lazy {
        ModuleManager.get<SchemeHandler>(CommonModule.SCHEME_HANDLER)
    }

    private val globalDispatcherLazy: Lazy<GlobalDispatcher> = lazy {
        ModuleManager.get<GlobalDispatcher>(CommonModule.GLOBAL_DISPATCHER)
    }

    private val globalDispatcher: GlobalDispatcher
        get() = globalDispatcherLazy.value

    /**
     * Returns null for unknown entity types. For a product it returns the also-viewed link first,
     * then the product's link URL, and an empty string when neither exists. For a LinkEntity it
     * prefers the link's request URI over the request URL. handle treats null and empty the same
     * way.
     */
    private fun getOosSubstituteUrl(entity: CommonListEntity): String? {
        if (entity is ProductVitaminEntity) {
            val dataEx = DisplayItemData(entity.displayItem)
            val url: String = dataEx.getAlsoViewedLink()
            if (!url.isEmpty()) {
                return url
            }

            // Fall back to the link url, or an empty string when there is none
            val linkUrlVO: LinkUrlVO? = dataEx.getLinkUrl()
            return linkUrlVO?.getUrl() ?: ""
        } else if (entity is LinkEntity) {
            return entity.getLink()?.getRequestUri() ?: entity.getRequestUrl()
        }
        return null
    }

    private val schemeHandler: SchemeHandler
        get() = schemeHandlerLazy.value

    override fun handle(viewEvent: ViewEvent): Boolean {
        // Returning false marks the event as not consumed here.
        if (viewEvent.action != ViewEvent.Action.CUSTOM) {
            return false
        }

        val entity = viewEvent.entity ?: return false

        when (viewEvent.actionName) {
            ACTION_ADD_TO_CART -> {
                // A handler built without an add-to-cart action never consumes this event. Neither
                // does one whose entity is not a product.
                if (addToCartAction == null || entity !is ProductVitaminEntity) {
                    return false
                }

                addToCartAction.addToCart(entity, contributionVO, viewEvent.srcView, true)
                return true
            }
            ACTION_OOS_SUBSTITUTE_CLICK -> {
                val url: String? = getOosSubstituteUrl(entity)

                if (url.isNullOrEmpty()) {
                    return false
                }

                // Scheme URLs go to the scheme handler. Any other URL is opened through the
                // dispatcher with the literal "0" as its third argument.
                if (SchemeUtil.isSchemeUrl(url)) {
                    schemeHandler.handleScheme(context, url)
                } else {
                    globalDispatcher.openUrl(context, url, "0")
                }

                return true
            }
        }

        // Action names other than the two constants are not consumed.
        return false
    }
}
