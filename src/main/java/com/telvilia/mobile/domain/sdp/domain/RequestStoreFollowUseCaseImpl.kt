/*
 * Forwards a store follow request for the given URL to the seller store repository and returns its
 * result unchanged.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.data.repository.SellerStoreRepository

/**
 * 가게 팔로우를 요청하는 [RequestStoreFollowUseCase]의 구현체.
 */
internal class RequestStoreFollowUseCaseImpl(
    private val repository: SellerStoreRepository,
) : RequestStoreFollowUseCase {
    override fun invoke(url: String) =
        repository.getStoreFollow(url)
}
