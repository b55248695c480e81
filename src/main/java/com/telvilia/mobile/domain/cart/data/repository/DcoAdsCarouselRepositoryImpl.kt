/*
 * Specializes the DCO template flow for the ads carousel. It finds the carousel section in the
 * locally held cart page and, when a deal list arrives, reports the list's entities to the ad
 * tracking log before storing the list on that section.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.DcoTemplateDataSource
import com.telvilia.mobile.domain.cart.dto.DcoAdsCarouselSection

class DcoAdsCarouselRepositoryImpl(
    private val remoteDataSource: DcoTemplateDataSource,
    private val localDataSource: CartPaginationLocalDataSource
) : DcoTemplateRepositoryImpl(remoteDataSource, localDataSource) {

    override fun findDcoSection(): DcoAdsCarouselSection? {
        // Yields null when no cart page is loaded or no section is a carousel; if several match,
        // the first one wins.
        return localDataSource.cartPageVO?.sections?.find { it is DcoAdsCarouselSection } as? DcoAdsCarouselSection
    }

    override fun applyDealList(data: DealListVO) {
        findDcoSection()?.also { section ->
            AdzerkTrackingLogFacade.reportAdzerkLogs(data.entityList)
            section.data = data
        }
    }
}
