/*
 * Routes each integrated-item DTO on a product detail page to the repository call that matches its
 * concrete type, and wraps whatever that stream emits in a Response. Ad carrying widgets also
 * report each emitted item to AdzerkTrackingLogFacade. Trade-in option requests are enriched
 * first: when the payload lacks a selected model id, a saved, unexpired model from
 * tradeInRepository is written into the payload before the request goes out. Unknown DTO types and
 * trade-in DTOs that already hold data produce an empty stream.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository
import com.telvilia.mobile.domain.sdp.data.repository.TradeInRepository
import com.telvilia.mobile.domain.sdp.data.repository.WarehouseRepository
import com.telvilia.mobile.domain.sdp.dto.AdsMidCarouselDTO
import com.telvilia.mobile.domain.sdp.dto.AlternativesCarouselDTO
import com.telvilia.mobile.domain.sdp.dto.AlternativesItemDTO
import com.telvilia.mobile.domain.sdp.dto.BaseIntegratedItemDTO
import com.telvilia.mobile.domain.sdp.dto.FbiWidgetDTO
import com.telvilia.mobile.domain.sdp.dto.FbtAdItemDTO
import com.telvilia.mobile.domain.sdp.dto.IntegratedMessageBoxWidgetDTO
import com.telvilia.mobile.domain.sdp.dto.IntegratedRdsDynamicCarouselDTO
import com.telvilia.mobile.domain.sdp.dto.ProductDetailBundleDiscountItemDTO
import com.telvilia.mobile.domain.sdp.dto.ProductDetailSummaryDTO
import com.telvilia.mobile.domain.sdp.dto.RecentlyViewedProductBannerDTO
import com.telvilia.mobile.domain.sdp.dto.SduiAsyncWidgetDTO
import com.telvilia.mobile.domain.sdp.dto.SimilarItemDTO
import com.telvilia.mobile.domain.sdp.dto.SwitchRocketMarketWidgetDTO
import com.telvilia.mobile.domain.sdp.dto.SwitchRocketMarketWithPdd
import com.telvilia.mobile.domain.sdp.dto.TradeInOptionDTO
import com.telvilia.mobile.domain.sdp.dto.TradeInProductInfo
import com.telvilia.mobile.domain.sdp.dto.WarehouseDTO

import io.reactivex.rxjava3.core.Observable

class GetIntegratedItemsUseCaseImpl(private val repository: ProductDetailRepository,
                                    private val tradeInRepository: TradeInRepository, private val warehouseRepository: WarehouseRepository): GetIntegratedItemsUseCase {

    override fun invoke(params: BaseIntegratedItemDTO): Observable<GetIntegratedItemsUseCase.Response> {
        val url = params.requestUrl
        // Type checks are tried in order, so a DTO matching several branches goes to the first
        // one. Every branch yields an Observable that the trailing map wraps.
        return when (params) {
            is WarehouseDTO -> warehouseRepository.getWarehouse(url)
            is AlternativesItemDTO -> repository.getOosAlternatives(url)
            is AlternativesCarouselDTO -> repository.getOosAlternativesCarousel(url, params.payload)
            is AdsMidCarouselDTO -> repository.getDcoWidget(url)
                    .doOnNext { AdzerkTrackingLogFacade.reportAdzerkLogs(listOf(it)) }
            is IntegratedRdsDynamicCarouselDTO -> repository.getRdsCarouselWidget(url = url, requestBody = params.payload)
            is FbiWidgetDTO -> repository.getFbiWidget(url)
            is SimilarItemDTO -> repository.getSimilarItemsWidget(url = url, requestBody = params.payload)
            is ProductDetailSummaryDTO -> repository.getProductSummary(url = url, requestBody = params.payload)
            is RecentlyViewedProductBannerDTO -> repository.getRecentlyViewedProductBanner(url)
            is TradeInOptionDTO -> requestTradeInOption(url, params)
            is SduiAsyncWidgetDTO -> repository.getSduiAsyncWidget(url, params.payload)
            is SwitchRocketMarketWidgetDTO -> repository.getSwitchRocketMarketWidget(url)
            is SwitchRocketMarketWithPdd -> repository.getSwitchRocketMarketWithPddWidget(url)
            is FbtAdItemDTO -> repository.getFbtAdInfo(url = url, requestBody = params.payload)
                .doOnNext { AdzerkTrackingLogFacade.reportAdzerkLogs(listOf(it)) }
            is ProductDetailBundleDiscountItemDTO -> repository.getBundleDiscount(url)
            is IntegratedMessageBoxWidgetDTO -> repository.requestIntegratedMessageBox(url = url, payload = params.payload)
            else -> {
                // Unmatched types complete without emitting, so no Response is produced.
                Observable.empty<Any>()
            }
        }.map { GetIntegratedItemsUseCase.Response(it) }
    }

    private fun requestTradeInOption(url: String, dto: TradeInOptionDTO): Observable<*> {
        // Trade-in data already present on the DTO means no request is made for it.
        if (dto.data != null) {
            return Observable.empty<Any>()
        }

        val program = dto.program
        // The cache is consulted only when a program is set and the payload has no
        // selectedTradeInPreviewModelId. A null payload also counts as missing here.
        if (dto.payload?.get("selectedTradeInPreviewModelId") == null && program != null) {
            // 페이로드에 selectedTradeInPreviewModelId 가 없다면 이전에 저장해둔 모델ID 전달
            tradeInRepository.getSavedTradeInProductInfo(program)?.let { info ->
                if (!isTradeInInfoExpired(info)) {
                    // These writes change the DTO's own payload map in place. With a null payload
                    // they do nothing, and the request is still sent with a null payload.
                    dto.payload?.put("selectedTradeInPreviewModelId", info.modelId)
                    dto.payload?.put("selectedTradeInPreviewModelFullName", info.modelFullName)
                    // 캐시에서 불러온 상품정보임을 표시
                    dto.payload?.put("modelIdFromCache", "true")
                }
            }
        }

        return repository.getTradeInOptionWidget(url, dto.payload)
    }

    /**
     * A missing expiredTime counts as expired. Otherwise it is compared in milliseconds with the
     * current time; for example, expiredTime 1000 at current time 2000 is expired.
     */
    private fun isTradeInInfoExpired(info: TradeInProductInfo): Boolean = info.expiredTime?.let { expiredTime ->
        expiredTime.toLong() < System.currentTimeMillis()
    } ?: true
}
