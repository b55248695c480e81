/*
 * Fetches the search home banner view object by URL and returns it unchanged. Each emission sends
 * a feature-tracking event. An impression is also logged, but only when the first entry in the
 * entity list is a product banner. Because the logging sits inside map, nothing is sent if the
 * repository fails.
 */
package com.telvilia.mobile.domain.search.domain.impl.searchhome

import com.telvilia.mobile.common.abtest.schema.FeatureTracking
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.search.data.repository.contract.searchhome.SearchHomeBannerRepository
import com.telvilia.mobile.domain.search.domain.contract.searchhome.FetchSearchHomeBannerUseCase
import com.telvilia.mobile.domain.search.dto.SearchHomeBannerVO
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger

import io.reactivex.rxjava3.core.Single

class FetchSearchHomeBannerUseCaseImpl(
    private val searchHomeBannerRepository: SearchHomeBannerRepository,
    private val searchTrackingLogger: SearchTrackingLogger
) : FetchSearchHomeBannerUseCase {

    override fun invoke(searchHomeBannerUrl: String): Single<SearchHomeBannerVO> {
        return searchHomeBannerRepository.invoke(searchHomeBannerUrl).map { vo ->
            logFeatureTracking()
            logBannerImpression(vo)
            vo
        }
    }

    private fun logBannerImpression(vo: SearchHomeBannerVO) {
        // An empty entity list stops here with no impression logged. Entries after the first are
        // never checked, even if one of them is a product banner.
        val entity = vo.entityList.firstOrNull() ?: return
        // Any other type of first entry is skipped without logging.
        if (entity is ProductBannerEntity) {
            searchTrackingLogger.logSearchHomeBannerAdZerkImpression(entity)
        }
    }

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
