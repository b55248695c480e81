/*
 * Requests wish data with a single string parameter and emits only the deal list from each
 * response.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.data.repository.WishRepository
import io.reactivex.rxjava3.core.Observable

class GetWishFPSUseCaseImpl(
    private val repository: WishRepository
) : GetWishFPSUseCase {

    override operator fun invoke(params: String): Observable<*> {
        return repository
            .requestWishFSP(params)
            .map { it.dealList }
    }
}
