/*
 * Forwards a store follow-notification request for the given URL to the seller store repository
 * and returns whatever it returns, unchanged.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.data.repository.SellerStoreRepository

/**
 * 가게 알림 상태 변경을 요청하는 [RequestStoreFollowNotifyUseCase]의 구현체.
 */
internal class RequestStoreFollowNotifyUseCaseImpl(
    private val repository: SellerStoreRepository,
) : RequestStoreFollowNotifyUseCase {
    override fun invoke(url: String) =
        repository.getStoreFollowNotify(url)
}
