/*
 * Fetches a dynamic-template banner for the search home by URL and returns it unchanged. For each
 * banner emitted, it sends a feature-tracking event and an impression event for that banner.
 */
package com.telvilia.mobile.domain.search.domain.impl.searchhome

import com.telvilia.mobile.common.abtest.schema.FeatureTracking
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.search.data.repository.contract.searchhome.DcoSearchHomeBannerRepository
import com.telvilia.mobile.domain.search.domain.contract.searchhome.FetchDcoSearchHomeBannerUseCase
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger

import io.reactivex.rxjava3.core.Single

class FetchDcoSearchHomeBannerUseCaseImpl(
    private val dcoSearchHomeBannerRepository: DcoSearchHomeBannerRepository,
    private val searchTrackingLogger: SearchTrackingLogger
) : FetchDcoSearchHomeBannerUseCase {

    override fun invoke(searchHomeBannerUrl: String): Single<DynamicTemplateEntity> {
        // Both log calls run inside map, so they fire only when the repository emits a banner. A
        // repository error reaches the subscriber with nothing logged.
        return dcoSearchHomeBannerRepository.invoke(searchHomeBannerUrl).map { banner ->
            logFeatureTracking()
            searchTrackingLogger.logSearchHomeBannerAdZerkImpression(banner)
            banner
        }
    }

    /**
     * Sends the same fixed event every time, whatever the banner contains.
     */
    private fun logFeatureTracking() {
        FluentLogger.createEventBuilder()
                .withEvent(
                        FeatureTracking.Builder().setFeatureName("search_home_banner").setSchemaName("feature_tracking")
                                .setAdditionalComment("search_home_bannera" + "ctive")
                                .build()
                )
                .send()
    }
}
