/*
 * Logs a brand shop banner click through SearchLogger, tagging it with the current search id and
 * the referrer store given at construction.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import com.telvilia.mobile.common.dto.widget.BrandShopBannerEntity
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchLogger

class BrandShopClickLoggingProxyImpl(
    private val searchIdProvider: () -> String,
    private val referrerStore: ReferrerStore
) : BrandShopClickLoggingProxy {
    override fun log(entity: BrandShopBannerEntity, position: Int) {
        // The id is fetched from the provider on every click, not cached, so each log carries the
        // search id current at that moment.
        val searchId = searchIdProvider.invoke()
        // The safe call keeps isFashionTopBrand null when absent rather than turning it into
        // false.
        SearchLogger.logBrandShopBannerEvent(
            searchId,
            entity.keyword,
            position,
            1,
            entity.brandName,
            entity.premiumCategory,
            entity.isFashionTopBrand?.toBoolean(),
            referrerStore
        )
    }
}
