/*
 * Sends a cart option change through the repository using the given URL, body and header maps. It
 * then applies Q to the resulting Single and wraps each Add2CartResponse in a
 * ChangeOptionInCartResponse.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.data.model.ChangeOptionInCartResponse
import com.telvilia.mobile.domain.sdp.data.repository.ChangeOptionInCartRepository
import com.telvilia.mobile.domain.sdp.dto.Add2CartResponse
import io.reactivex.rxjava3.core.Single

class ChangeOptionInCartUseCaseImpl(
    private val repository: ChangeOptionInCartRepository,
) : ChangeOptionInCartUseCase {
    override fun invoke(
        updateCartUrl: String,
        requestBody: Map<*, *>?,
        requestHeader: Map<*, *>?,
    ): Single<ChangeOptionInCartResponse> {
        return repository.changeOptionInCart(updateCartUrl, requestBody, requestHeader)
            .Q()
            .map { response: Add2CartResponse -> ChangeOptionInCartResponse(response) }
    }
}
