/*
 * Passes URLs straight to the repository; the view model uses this one use case for both follow
 * clicks and subscribe clicks, whose URLs differ only in their query parameters.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.domain

import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.repository.RequestNewStoreFollowRepository
import com.telvilia.mobile.domain.sdp.dto.StoreFollowInfo

import io.reactivex.rxjava3.core.Single

class RequestNewStoreFollowUseCaseImpl constructor(private val repository: RequestNewStoreFollowRepository) : RequestNewStoreFollowUseCase {
    override fun invoke(url: String): Single<StoreFollowInfo> {
        return repository.requestStoreFollow(url)
    }
}
