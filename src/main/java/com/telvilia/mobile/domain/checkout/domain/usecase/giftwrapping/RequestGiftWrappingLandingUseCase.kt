/*
 * Contract for loading a gift-wrapping landing, where callers get a Single of Result rather than
 * raw data.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping

import com.telvilia.mobile.domain.checkout.common.dto.GiftWrappingLandingDTO
import com.telvilia.mobile.domain.checkout.dto.griftwrapping.GiftWrappingLandingBizDTO
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface RequestGiftWrappingLandingUseCase: UseCase {

    operator fun invoke(
        landingDTO: GiftWrappingLandingDTO
    ): Single<Result>

    sealed class Result {
        class Success(val landingRespDTO: GiftWrappingLandingBizDTO) : Result()
        // Emitted when the landing DTO carries no URL, so no request is made.
        object EmptyUrlError : Result()
    }
}
