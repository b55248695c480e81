/*
 * Handles shop info clicks on product entities by opening a help URL through the scheme handler,
 * using the context from the context provider at click time.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.scopedmodule

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator

class AlternativePageProductVitaminNavigator(
    private val schemeHandler: SchemeHandler,
    private val contextProvider: ContextProvider
) : ProductVitaminNavigator {

    override fun clickBrandShopInfo(entity: ProductVitaminEntity) {
        val brandShopInfo = DisplayItemData(entity).brandShop
        // Nothing opens when the entity has no brand shop or its help URL is null or empty.
        if (brandShopInfo != null) {
            val helpUrl: CharSequence? = brandShopInfo.helpUrl
            if (!helpUrl.isNullOrEmpty()) {
                schemeHandler.handleUrl(contextProvider.getContext(), brandShopInfo.helpUrl)
            }
        }
    }

    override fun clickMyShopInfo(entity: ProductVitaminEntity) {
        // Unlike clickBrandShopInfo, only a missing or null helpUrl option skips the call; any
        // present value is passed on as its string form.
        DisplayItemData(entity).getOptionMap()["helpUrl"]
            ?.toString()
            ?.let { schemeHandler.handleUrl(contextProvider.getContext(), it) }
    }

    override fun actionOosSubstituteClick(entity: ProductVitaminEntity) {
        // Intentionally does nothing
    }
}
