/*
 * Loads extra cart information through the other-info repository and copies its results into the
 * shared cart pagination repository. The call first stamps the current recent-added toggle onto
 * the request payload, then asks the repository for a result map. On success it stores any
 * CartAdditionalInfo entry, logs coupon badge impressions from the updated counts, and appends the
 * tail sections. Callers only get a fixed Success signal, so they must read the pagination
 * repository to see the new data.
 */
package com.telvilia.mobile.domain.cart.domain.impl.otherinfo

import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.data.repository.OtherInfoRepository
import com.telvilia.mobile.domain.cart.domain.contract.otherinfo.RequestOtherInfoUseCase
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalInfo
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import io.reactivex.rxjava3.core.Single

class RequestOtherInfoUseCaseImpl(
    private val otherInfoRepository: OtherInfoRepository,
    private val cartPaginationRepository: ICartUseCaseRepository
) : RequestOtherInfoUseCase {

    override operator fun invoke(
        restockStatePayload: RequestPaginationParams.RestockStatePayload?,
        additionalInfoPayload: RequestPaginationParams.AdditionalInfoPayload?,
        cartLoggingInteractor: CartLoggingInteractor?
    ): Single<*> {
        // A null payload skips this step and is passed on as null; otherwise the payload is
        // changed in place so the request carries the pagination repository's current toggle.
        additionalInfoPayload?.run {
            addedInRecentToggleOn = cartPaginationRepository.recentAddedToggle
        }
        // doOnSuccess runs these repository updates before the value reaches the subscriber, so
        // the cart state is already updated when Success arrives; an error skips all of them.
        return otherInfoRepository(restockStatePayload, additionalInfoPayload, cartLoggingInteractor)
            .doOnSuccess {
                (it[CartAdditionalInfo::class.java] as? CartAdditionalInfo)?.let { info ->
                    cartPaginationRepository.updateAdditionalInfo(info)
                    // Runs after updateAdditionalInfo on the same info object, so both hold data
                    // from one response.
                    cartPaginationRepository.updateAdditionalInfoLoggingParams(info)
                    // The badge counts are read only after the two updates above, so the
                    // impression reflects the response just received; nothing is logged when the
                    // interactor is null.
                    cartLoggingInteractor?.logCouponBadgeImpression(
                        cartPaginationRepository.availableCouponBadgeCount,
                        cartPaginationRepository.appliedCouponBadgeCount,
                        "paging"
                    )
                }
                // Runs on every success, even when the map has no CartAdditionalInfo entry or the
                // cast fails.
                cartPaginationRepository.addTailSections()
            }
            .flatMap {
                // The repository's map is dropped here, so callers always get the same Success
                // object.
                Single.just(RequestOtherInfoUseCase.Response.Success)
            }

    }
}
