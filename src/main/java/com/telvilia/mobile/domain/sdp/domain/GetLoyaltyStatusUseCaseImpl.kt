/*
 * Passes the URL straight to the repository's loyalty status request and returns that stream
 * unchanged, without mapping or error handling.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository

import io.reactivex.rxjava3.core.Observable

class GetLoyaltyStatusUseCaseImpl(private val repository: ProductDetailRepository
) : GetLoyaltyStatusUseCase {
    override fun invoke(url: String): Observable<LoyaltyStampVO> {
        return repository.getLoyaltyStatus(url)
    }
}
