package com.telvilia.mobile.common.data.repository

import com.telvilia.mobile.common.data.datasource.SubscribeRemoteDataSource
import com.telvilia.mobile.common.dto.product.WishButtonVO
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SubscribeRepositoryImpl @Inject constructor(
    private val subscribeRemoteDataSource: SubscribeRemoteDataSource
) : SubscribeRepository {

    private var requestUrl: WishButtonVO.RequestUrl? = null

    override fun setRequestUrl(requestUrl: WishButtonVO.RequestUrl?) {
        this.requestUrl = requestUrl
    }

    override fun changeSubscribeState(isSubscribed: Boolean): Single<Any> {
        // The URL reverses the current state: subscribed uses the delete URL, otherwise the add
        // URL. Without setRequestUrl, a null URL is passed.
        val url = if (isSubscribed) requestUrl?.getDeleteUrl() else requestUrl?.getAddUrl()
        return subscribeRemoteDataSource.changeSubscribeState(url)
    }

    override fun getSubscribeState(): Single<Any> {
        return subscribeRemoteDataSource.getSubscribeState(requestUrl?.getCheckUrl())
    }
}
