/*
 * Adapts the DCO template repository to the OMP carousel. It finds the carousel section in the
 * locally stored cart page and, only when that section exists, reports the deal entities to Adzerk
 * tracking and stores the deals on it.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.DcoTemplateDataSource
import com.telvilia.mobile.domain.cart.dto.OmpCarouselSection

class OmpCarouselRepositoryImpl(
    remoteDataSource: DcoTemplateDataSource,
    private val localDataSource: CartPaginationLocalDataSource
) : DcoTemplateRepositoryImpl(remoteDataSource, localDataSource) {

    /**
     * Returns null when no cart page is stored or when it has no OmpCarouselSection.
     */
    override fun findDcoSection(): OmpCarouselSection? {
        return localDataSource.getCartPageVO()?.sections?.firstOrNull { it is OmpCarouselSection } as? OmpCarouselSection
    }

    override fun applyDealList(data: DealListVO) {
        findDcoSection()?.let {
            AdzerkTrackingLogFacade.reportAdzerkLogs(data.entityList)
            it.data = data
        }
    }

}
