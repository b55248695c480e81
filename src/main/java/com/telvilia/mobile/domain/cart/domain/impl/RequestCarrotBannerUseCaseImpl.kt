/*
 * Fetches the carrot banner for the cart's current order total, writes the returned banner data
 * back into the shared cart repository, and reports which list sections must be redrawn. invoke
 * reads the banner URL and the total summary from the repository and passes both totals to the
 * async landing repository. Once the response arrives, it stores the banner, the rotate banner and
 * the wow benefit data. It then turns the collected section indexes into a Notify, Nothing or Fail
 * result. A missing URL, a missing summary or any error in the chain yields Fail.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.repository.CartAsyncLandingRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.landing.RequestCarrotBannerUseCase

import io.reactivex.rxjava3.core.Single

class RequestCarrotBannerUseCaseImpl(
    private val cartPaginationRepository: ICartUseCaseRepository,
    private val cartAsyncLandingRepository: CartAsyncLandingRepository
) : RequestCarrotBannerUseCase {

    override fun invoke(): Single<RequestCarrotBannerUseCase.Result> {
        val totalSummaryWithCarrotBannerUrl = cartPaginationRepository.cartPageVO?.apiInfo?.totalSummaryWithCarrotBannerUrl
            ?: return Single.just(RequestCarrotBannerUseCase.Result.Fail)

        val cartTotalSummary = cartPaginationRepository.cartTotalSummary
            ?: return Single.just(RequestCarrotBannerUseCase.Result.Fail)
        val totalOrderPriceValue = cartTotalSummary.totalOrderPriceValue
        val totalOrderPriceValueStd = cartTotalSummary.totalOrderPriceValueStd

        return cartAsyncLandingRepository.getCarrotBanner(
            totalSummaryWithCarrotBannerUrl, totalOrderPriceValue, totalOrderPriceValueStd
        )
            .flatMap { data ->
                Single.fromCallable {
                    // These writes run inside fromCallable, so they happen on subscription and
                    // only after the banner response arrives. A null summary section or a null
                    // total summary silently skips that one write.
                    cartPaginationRepository.summarySection?.carrotBanner = data.carrotBanner
                    cartPaginationRepository.cartTotalSummary?.carrotRotateBanner = data.carrotRotateBanner
                    cartPaginationRepository.updateWowBenefitDialogData(data.wowBenefitInfo)
                    cartPaginationRepository.updateCarrotRotateBannerSection(data.carrotRotateBanner)

                    // 갱신할 섹션 인덱스 (계산 섹션, 캐럿 배너 섹션)
                    val indexes = arrayListOf(cartPaginationRepository.calculationSectionIndex)
                    // indexOfFirst yields -1 when no section has this groupId, and the filter
                    // below drops it.
                    cartPaginationRepository.cartPageVO?.sections?.let { sections ->
                        indexes.add(sections.indexOfFirst { it.groupId == "CARROT_ROTATE_BANNER_SECTION" })
                    }
                    indexes
                }
            }
            .map { list ->
                val filtered = list.filter { it >= 0 }
                // For example, a calculation index of 3 with no rotate banner section gives [3,
                // -1], which becomes Notify([3]). If every index is negative, the result is
                // Nothing.
                if (filtered.isNotEmpty()) {
                    RequestCarrotBannerUseCase.Result.Notify(filtered)
                } else {
                    RequestCarrotBannerUseCase.Result.Nothing
                }
            }
            .onErrorReturn { RequestCarrotBannerUseCase.Result.Fail }
    }
}
