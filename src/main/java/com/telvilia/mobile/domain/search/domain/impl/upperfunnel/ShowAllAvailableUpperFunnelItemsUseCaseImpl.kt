/*
 * Makes every loaded upper funnel product visible by raising the visible count to the product
 * count.
 */
package com.telvilia.mobile.domain.search.domain.impl.upperfunnel

import com.telvilia.mobile.domain.search.data.datasource.upperfunnel.UpperFunnelRepository
import com.telvilia.mobile.domain.search.domain.contract.upperfunnel.ShowAllAvailableUpperFunnelItemsUseCase

class ShowAllAvailableUpperFunnelItemsUseCaseImpl(private val upperFunnelRepository: UpperFunnelRepository) : ShowAllAvailableUpperFunnelItemsUseCase {

    override fun invoke() {
        upperFunnelRepository.apply {
            // Only ever raises the count. A visible count already at or above the product count is
            // left unchanged.
            if (visibleItemCount < productListCount) {
                updateVisibleItemsCount(productListCount)
            }
        }
    }
}
