/*
 * Forwards the wish bottom sheet's user actions from search into routing and logging. Navigation
 * goes through the injected SearchRouter, and carousel impressions go to the injected
 * ProductCarouselLogger. A product click first routes to the detail screen and then sends a click
 * log.
 */
package com.telvilia.mobile.domain.search.presentation.view.actionhandler

import android.view.View
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.action.ProductWishListSourceType
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.WishBottomSheetFragmentActionHandler
import com.telvilia.mobile.domain.search.monitoring.logger.ProductCarouselLogger
import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent
import com.telvilia.mobile.domain.search.presentation.navigation.landing.SearchRouter
import com.telvilia.mobile.domain.search.util.toClickedView

class SearchWishBottomSheetFragmentActionHandlerImpl(
    private val productCarouselLogger: ProductCarouselLogger,
    private val searchRouter: SearchRouter
) : WishBottomSheetFragmentActionHandler {
    /**
     * Opens the product detail screen for a tapped item and then logs the click. Only a
     * ProductVitaminEntity gets through: a null item or any other ListItemEntity returns with no
     * navigation and no log.
     */
    override fun goToSDP(productEntity: ListItemEntity?, view: View) {
        productEntity ?: return
        val productEntity = productEntity as? ProductVitaminEntity ?: return
        searchRouter.handleEvent(
            SearchRouterEvent.MoveToProductDetailActivity(
                productEntity, null, null, view.toClickedView(), null, null, false, null, null, null, null, null
            )
        )
        logProductEntity(productEntity)
    }

    override fun goToWishList() {
        // Tags the wish list navigation with the SRP source type.
        searchRouter.moveToWishList(ProductWishListSourceType.SRP)
    }

    override fun markCarouselImpression(entity: CommonListEntity) {
        // Impressions are recorded only for modular widget entities, and other list entities are
        // ignored silently.
        if (entity is ModularWidgetEntity) {
            productCarouselLogger.onMarkForImpression(entity)
        }
    }

    override fun doImpressionTracking() {
        // Marking and tracking are separate calls, so items marked through markCarouselImpression
        // are only acted on once this runs.
        productCarouselLogger.doImpressionTracking()
    }

    private fun logProductEntity(productEntity: ProductVitaminEntity) {
        // The click log payload is built by wrapping the entity in DisplayItemData and taking its
        // logging data.
        val logData = DisplayItemData(productEntity).getLogging()
        ComponentLogFacade.sendClickLogs(logData)
    }
}
