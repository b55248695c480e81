/*
 * Declares a use case that requests similar fashion items for the cart from a URL with an
 * arbitrary payload and emits the parsed DTO.
 */
package com.telvilia.mobile.domain.cart.domain.contract.similarfashion

import com.telvilia.mobile.domain.cart.dto.JsonCartSimilarFashionItemsDTO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

import io.reactivex.rxjava3.core.Single

interface RequestCartSimilarFashionItemsUseCase : SingleUseCase<RequestCartSimilarFashionItemsUseCase.Params, JsonCartSimilarFashionItemsDTO> {
    /**
     * Callers receive the DTO itself with no Success or Fail wrapper, so failures can only surface
     * as a Single error.
     */
    operator fun invoke(params: Params): Single<JsonCartSimilarFashionItemsDTO>

    /**
     * The url is required here, while payload may be any object or null.
     */
    data class Params(
        val url: String,
        val payload: Any?,
    ) : UseCaseContract.Request
}
