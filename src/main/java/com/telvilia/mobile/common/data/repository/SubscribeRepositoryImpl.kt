/*
 * Keeps the wish button's request URLs and sends subscribe toggles and state checks through the
 * remote data source; until setRequestUrl is called, each request gets a null URL.
 */
package com.telvilia.mobile.common.data.repository

import com.telvilia.mobile.common.data.datasource.SubscribeRemoteDataSource
import com.telvilia.mobile.common.dto.product.WishButtonVO
import com.telvilia.mobile.common.dto.subscribe.SubscribeCheckResponse
import com.telvilia.mobile.common.dto.subscribe.SubscribeResponse
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SubscribeRepositoryImpl @Inject constructor(
    private val subscribeRemoteDataSource: SubscribeRemoteDataSource
) : SubscribeRepository {

    private var requestUrl: WishButtonVO.RequestUrl? = null

    override fun setRequestUrl(requestUrl: WishButtonVO.RequestUrl?) {
        this.requestUrl = requestUrl
    }

    override fun changeSubscribeState(isSubscribed: Boolean): Single<SubscribeResponse.SubscribeVO> {
        // The current state picks the opposite action: if already subscribed, deleteUrl is used,
        // otherwise addUrl.
        val url = if (isSubscribed) requestUrl?.deleteUrl else requestUrl?.addUrl
        return subscribeRemoteDataSource.changeSubscribeState(url)
    }

    override fun getSubscribeState(): Single<SubscribeCheckResponse.SubscribeCheckVO> {
        // Reads whatever URLs were last set.
        return subscribeRemoteDataSource.getSubscribeState(requestUrl?.checkUrl)
    }
}
