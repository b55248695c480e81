/*
 * Holds the product click tracking use case and the info popup impression use case, and returns
 * each unchanged through its TrackingUseCasesProvider getter. Nothing here logs or tracks anything
 * itself, and the constructor order differs from the getter order.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.di.provider.search.TrackingUseCasesProvider
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.LogWowInfoPopupImpressionUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.ProductClickTrackingUseCase

class TrackingUseCasesProviderImpl(private val productClickTracking: ProductClickTrackingUseCase,
                                   private val logWowInfoPopupImpression: LogWowInfoPopupImpressionUseCase) : TrackingUseCasesProvider {
    override fun getLogWowInfoPopupImpressionUseCase(): LogWowInfoPopupImpressionUseCase = logWowInfoPopupImpression

    override fun getProductClickTrackingUseCase(): ProductClickTrackingUseCase = productClickTracking
}
