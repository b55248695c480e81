/*
 * Loads the gift-wrapping landing, stopping early when no URL is present.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping

import com.telvilia.mobile.domain.checkout.common.dto.GiftWrappingLandingDTO
import com.telvilia.mobile.domain.checkout.data.repository.giftwrapping.GiftWrappingRepository
import com.telvilia.mobile.domain.checkout.dto.griftwrapping.toGiftWrappingLandingParam
import io.reactivex.rxjava3.core.Single

class RequestGiftWrappingLandingUseCaseImpl(
    private val giftWrappingRepository: GiftWrappingRepository
) : RequestGiftWrappingLandingUseCase {

    override fun invoke(landingDTO: GiftWrappingLandingDTO): Single<RequestGiftWrappingLandingUseCase.Result> {
        val url = landingDTO.url
        // Null and empty URLs both return EmptyUrlError at once, so the repository is never called
        // without a URL.
        if (url.isNullOrEmpty()) return Single.just(RequestGiftWrappingLandingUseCase.Result.EmptyUrlError)
        val param = landingDTO.toGiftWrappingLandingParam()
        // Repository failures still arrive as Single errors; only successful responses are wrapped
        // in Success.
        return giftWrappingRepository.landing(url, param).flatMap {
            Single.just(RequestGiftWrappingLandingUseCase.Result.Success(it))
        }
    }
}
