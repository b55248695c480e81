/*
 * Passes a wish-check URL and HTTP method straight to the wish repository and returns whatever it
 * produces.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.data.repository.WishRepository
import com.telvilia.mobile.network.HttpMethod

class CheckWishUseCaseImpl(
    private val repository: WishRepository,
) : CheckWishUseCase {
    override fun invoke(
        url: String,
        httpMethod: HttpMethod,
    ) = repository.checkWish(url, httpMethod)
}
