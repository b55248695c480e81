/*
 * Declares the action of opening a product detail page from a list entry. It resolves either to
 * Cancel or to Success, which holds the identifiers, image, source type and contribution the
 * caller needs to navigate.
 */
package com.telvilia.mobile.domain.cart.business.alternative.domain

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface MiveLioAlternativeGoToSdpUseCase: UseCase {

    operator fun invoke(item: CommonListEntity, position: Int): Single<Result>

    sealed class Result {

        object Cancel : Result()

        // productId, vendorItemId and sourceType are non-null, while searchId, image and
        // contribution may be null.
        data class Success(
            val searchId: String?,
            val productId: String,
            val vendorItemId: String,
            val image: ImageVO?,
            val sourceType: String,
            val contribution: ContributionVO?,
        ) : Result()
    }
}
