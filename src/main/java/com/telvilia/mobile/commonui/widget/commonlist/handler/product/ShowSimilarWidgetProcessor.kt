/*
 * Hands a show-similar-products action and the current product entity to the lazily resolved
 * action proxy. Nothing happens if the action, the entity or the proxy is null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ShowSimilarProductsWidgetVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy

class ShowSimilarWidgetProcessor constructor(
        private val lazyLegoActionProxy: Lazy<LegoActionProxy?>,
        private val entityProvider: () -> LegoProductEntity?
) : CommonActionProcessor<ShowSimilarProductsWidgetVO>() {
    override fun handleAction(context: Context?, data: ShowSimilarProductsWidgetVO?) {
        data?.let { action ->
            val entity = entityProvider() ?: return
            // The entity is read before the lazy proxy. An absent entity therefore exits
            // handleAction without resolving the proxy.
            lazyLegoActionProxy.value?.showSimilarWidget(action, entity)
        }
    }
}
