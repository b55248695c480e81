/*
 * Builds recently-viewed analytics events and sends each one through FluentLogger: an item-delete
 * click, a page view and a go-to-shopping click. The injected RecentlyViewedTracking has two
 * roles. The page view records its tracking key there before logging. The trackingAction property
 * also exposes that object to list widgets when it implements TrackingActionHolder.TrackingAction.
 * Each public method picks a domain from its flags or source type, fills a schema builder and
 * sends the event at once, so no state is kept between calls.
 */
package com.telvilia.mobile.domain.recentlyviewed.interactor

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.rds.productunit.extension.isImprovedSoldOut
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.domain.recentlyviewed.schema.GoToShoppingClick
import com.telvilia.mobile.domain.recentlyviewed.schema.RecentlyViewedItemDeleteClick
import com.telvilia.mobile.domain.recentlyviewed.schema.RecentlyViewedView
import com.telvilia.mobile.foundation.util.NumberUtil

class RecentViewedLoggingInteractorImpl(private val recentlyViewedTracking: RecentlyViewedTracking) :
    RecentViewedLoggingInteractor {
    /**
     * Null when the injected tracking object does not also implement TrackingAction; the cast is
     * done again on every read.
     */
    override val trackingAction: TrackingActionHolder.TrackingAction?
        get() {
            return recentlyViewedTracking as? TrackingActionHolder.TrackingAction
        }

    override fun logItemDeleteClick(
        productVitaminEntity: ProductVitaminEntity,
        isHome: Boolean,
        isSrp: Boolean,
        sessionId: String?
    ) {
        // A non-blank sessionId takes priority over isSrp, so sessionId "abc" with isSrp true
        // gives SDP. Only without a session does isSrp give SRP; otherwise the else domain is
        // used.
        val domain = when {
            !sessionId.isNullOrBlank() -> RecentlyViewedView.Domain.SDP
            isSrp -> RecentlyViewedView.Domain.SRP
            else -> RecentlyViewedView.Domain.MYCOUPANG
        }

        // Without display data no event is sent.
        val displayItemVO = productVitaminEntity.displayItemVO ?: return
        // SDP is reported by its value, while the other domains are reported by their enum name.
        val domainValue = if (domain == RecentlyViewedView.Domain.SDP) domain.value else domain.name
        // The string ids are converted to Long before they go into the event.
        val productId = NumberUtil.parseLongOrNull(displayItemVO.id)
        val itemId = NumberUtil.parseLongOrNull(displayItemVO.itemId)
        val vendorId = NumberUtil.parseLongOrNull(displayItemVO.vendorItemId)
        val click = RecentlyViewedItemDeleteClick.Builder(
            domainValue,
            "recently_viewed",
            productId,
            itemId,
            vendorId,
            displayItemVO.isImprovedSoldOut(),
            displayItemVO.itemPurchasedTag != null,
            sessionId = sessionId
        ).build()
        FluentLogger.getInstance().withData(click).send()
    }

    override fun logRecentPageView(
        sourceType: String?,
        isHome: Boolean,
        isSrp: Boolean,
        sessionId: String?,
        itemCount: Int
    ) {
        // Runs on every call, whatever domain is chosen below, before the view event is built.
        recentlyViewedTracking.recordTracking("mycoupang_recently_viewed")
        // Unlike the delete click, sessionId plays no part in choosing the domain, and SRP wins
        // over HOME: isSrp and isHome both true gives SRP.
        val domain = when {
            isSrp -> RecentlyViewedView.Domain.SRP
            isHome -> RecentlyViewedView.Domain.HOME
            else -> RecentlyViewedView.Domain.MYCOUPANG
        }
        val builder = RecentlyViewedView.Builder(domain).sourceType(sourceType)
        // Extras are added only for the SRP domain. An itemCount of 0 adds noAvailableItem, and
        // any non-null sessionId, even a blank one, is sent as searchId.
        if (isSrp) {
            if (itemCount == 0) {
                builder.addExtra("noAvailableItem", true)
            }
            if (null != sessionId) {
                builder.addExtra("searchId", sessionId)
            }
        }
        FluentLogger.getInstance().withData(builder.build()).send()
    }

    override fun logTodayRecommendClick(sourceType: String?) {
        // FeatureControl chooses between the two loggers for this key: logGoToShopping derives the
        // domain from sourceType, while logGoToShoppingHome always uses HOME.
        FeatureControl.runFeatureOrFallback("ECFS-73546", { logGoToShopping(sourceType) }, { logGoToShoppingHome(sourceType) })
    }

    companion object {
        private fun logGoToShopping(
            sourceType: String?
        ) {
            // Both the gateway nudge source and the home top bar source map to HOME; any unlisted
            // or null sourceType takes the else domain.
            val domain = when (sourceType) {
                "gateway_recently_viewed_nudge_recently_viewed", "home_topbar_recently_viewed" -> GoToShoppingClick.Domain.HOME
                "mycoupang_recently_viewed" -> GoToShoppingClick.Domain.MYCOUPANG
                "srp_topbar_recently_viewed" -> GoToShoppingClick.Domain.SRP
                else -> GoToShoppingClick.Domain.MYCOUPANG
            }
            // Here the domain is always sent by its value, and sourceType is passed through
            // unchanged.
            val click = GoToShoppingClick.Builder(domain.value).sourceType(sourceType).build()
            FluentLogger.getInstance().withData(click).send()
        }

        private fun logGoToShoppingHome(
            sourceType: String?
        ) {
            val click = GoToShoppingClick.Builder(GoToShoppingClick.Domain.HOME.value).sourceType(sourceType).build()
            FluentLogger.getInstance().withData(click).send()
        }
    }
}
