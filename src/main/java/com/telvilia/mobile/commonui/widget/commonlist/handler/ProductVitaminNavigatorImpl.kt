/*
 * Opens product-related links by resolving a URL or help link from an entity's display data. It
 * hands the link to schemeHandler, or to globalDispatcher for non-app URLs, and every call uses
 * the context from contextProvider. The class is open, so subclasses can extend it.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil

/**
 * Implementation of [ProductVitaminNavigator].
 *
 * Resolves URLs from entity data and navigates via [SchemeHandler] /
 * [GlobalDispatcher].
 */
open class ProductVitaminNavigatorImpl(
    private val contextProvider: ContextProvider,
    private val schemeHandler: SchemeHandler,
    private val globalDispatcher: GlobalDispatcher
) : ProductVitaminNavigator {

    /**
     * For a product entity the display text wins, and linkFallback's URL is used only when that
     * text is empty. For a link entity, link.requestUri wins over requestUrl. Any other type gives
     * null.
     */
    private fun resolveEntityUrl(entity: CommonListEntity): String? = when (entity) {
        is ProductVitaminEntity -> {
            val displayItemData = DisplayItemData(entity.displayItem)
            displayItemData.text.ifEmpty { displayItemData.linkFallback?.url }
        }
        is LinkEntity -> {
            entity.link?.requestUri ?: entity.requestUrl
        }
        else -> null
    }

    override fun actionOosSubstituteClick(entity: ProductVitaminEntity) {
        val url = resolveEntityUrl(entity)
        if (url.isNullOrEmpty()) return
        // App-scheme URLs go to schemeHandler, and anything else opens as an event page.
        if (SchemeUtil.isAppScheme(url)) {
            schemeHandler.handleUrl(contextProvider.context, url)
        } else {
            globalDispatcher.moveToEventPage(contextProvider.context, url, "0")
        }
    }

    override fun clickBrandShopInfo(entity: ProductVitaminEntity) {
        val brandShop = DisplayItemData(entity).brandShop
        if (brandShop == null || brandShop.helpUrl.isNullOrEmpty()) return
        schemeHandler.handleUrl(contextProvider.context, brandShop.helpUrl)
    }

    override fun clickMyShopInfo(entity: ProductVitaminEntity) {
        val displayItemData = DisplayItemData(entity)
        // Only a missing or null helpUrl entry stops navigation. The value is passed on as its
        // toString().
        val url = displayItemData.optionMap["helpUrl"]?.toString() ?: return
        schemeHandler.handleUrl(contextProvider.context, url)
    }
}
