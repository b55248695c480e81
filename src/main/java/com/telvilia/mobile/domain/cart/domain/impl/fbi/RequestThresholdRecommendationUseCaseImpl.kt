/*
 * Fetches recommendations for the free-shipping threshold widget in the cart's RETAIL section. The
 * request is skipped when the widget is missing, when its price gap equals the one last requested,
 * or when the gap is zero or below. The repository's lastFreeShippingPriceGap carries state
 * between calls: each call compares the current gap against it and may overwrite it with the new
 * gap or with a marker value. On success, the widget is handed the response before the result is
 * wrapped.
 */
package com.telvilia.mobile.domain.cart.domain.impl.fbi

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.domain.cart.data.repository.CartThresholdRecommendationRepo
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.fbi.RequestThresholdRecoUseCase
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.CartSectionHelper
import com.telvilia.mobile.domain.cart.dto.CartThresholdWidgetProductItem
import com.telvilia.mobile.foundation.util.L
import io.reactivex.rxjava3.core.Single

class RequestThresholdRecommendationUseCaseImpl(
    private val recommendationRepo: CartThresholdRecommendationRepo,
    private val landingRepo: ICartUseCaseRepository
) : RequestThresholdRecoUseCase {
    /**
     * Finds the section by group id in the cached cart page and takes its first threshold-widget
     * item. Returns null if there is no page, no section or no such item, or if that item is not a
     * CartThresholdWidgetProductItem.
     */
    private fun findThresholdWidget(sectionId: String): CartThresholdWidgetProductItem? {
        val section = landingRepo.cartPageVO?.let { CartSectionHelper.findProductSectionByGroupId(it, sectionId) }
        val item = section?.cartItemList?.firstOrNull { it.type == CartProductItem.Type.CART_FREE_SHIPPING_THRESHOLD_WIDGET }
                ?: return null

        return item as? CartThresholdWidgetProductItem
    }

    private fun notifyThresholdWidget(sectionId: String, response: DealListVO?) {
        findThresholdWidget(sectionId)?.onLoaded(response)
    }

    override operator fun invoke(): Single<RequestThresholdRecoUseCase.Response> {
        val widget = findThresholdWidget("RETAIL")
        if (widget == null) {
            L.b("RECO", "RequestThresholdRecoUseCaseImpl there is no reco in cartItemList")
            recommendationRepo.lastFreeShippingPriceGap = -1
            return Single.just(RequestThresholdRecoUseCase.Response.EmptyUrl)
        }

        // For example, if the last request used gap 500 and the widget still reports 500, no new
        // request is made.
        if (widget.requestBody?.freeShippingPriceGap == recommendationRepo.lastFreeShippingPriceGap) {
            L.b("RECO", "RequestThresholdRecoUseCaseImpl requestGap == lastGap ${recommendationRepo.lastFreeShippingPriceGap}, no need to request again")
            return Single.just(RequestThresholdRecoUseCase.Response.ThresholdGapNotChange)
        }

        // A missing body or a missing gap counts as 0 and is treated as already matched.
        val gap = widget.requestBody?.freeShippingPriceGap ?: 0
        if (gap <= 0) {
            L.b("RECO", "RequestThresholdRecoUseCaseImpl already match threshold, gap = ${widget.requestBody?.freeShippingPriceGap}")
            // A real gap that reaches the fetch is always positive, so it never equals -2 or -1,
            // and a later positive gap always triggers a request.
            recommendationRepo.lastFreeShippingPriceGap = -2
            return Single.just(RequestThresholdRecoUseCase.Response.AlreadyMatchThreshold)
        }

        L.b("RECO", "RequestThresholdRecoUseCaseImpl request , requestGap = ${widget.requestBody?.freeShippingPriceGap}")

        // The gap is stored before the URL check and the fetch. A missing URL or a failed request
        // therefore still blocks a retry for the same gap.
        recommendationRepo.lastFreeShippingPriceGap = widget.requestBody?.freeShippingPriceGap ?: -1
        val url = widget.requestUrl
        if (url == null) {
            L.b("RECO", "RequestThresholdRecoUseCase requestUrl = ${widget.requestUrl}")
            return Single.just(RequestThresholdRecoUseCase.Response.EmptyUrl)
        }

        return recommendationRepo.getAsyncWidget(url, widget.requestBody)
                .doOnSuccess {
                    L.b("RECO", "RequestThresholdRecoUseCaseImpl onResponse list : ${((it.entityList?.getOrNull(0) as? MixedProductGroupEntity)?.entityList?.size)}")

                    // The widget is looked up again by the body's group id, falling back to
                    // RETAIL. The item notified is read from the cart page at response time.
                    val sectionId = widget.requestBody?.cartItemGroupId ?: "RETAIL"

                    notifyThresholdWidget(sectionId, it)
                }.flatMap {
                    Single.just(RequestThresholdRecoUseCase.Response.Success(it))
                }
    }
}
