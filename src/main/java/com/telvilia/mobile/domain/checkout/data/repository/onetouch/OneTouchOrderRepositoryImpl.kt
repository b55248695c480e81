/*
 * Holds one-touch payment state and forwards payment requests to the order data source.
 */
package com.telvilia.mobile.domain.checkout.data.repository.onetouch

import com.telvilia.mobile.domain.checkout.data.datasource.onetouch.OneTouchOrderRemoteDataSource
import com.telvilia.mobile.domain.checkout.dto.OneTouchPurchasePaymentVO

import io.reactivex.rxjava3.core.Single

class OneTouchOrderRepositoryImpl(
    private val remoteDataSource: OneTouchOrderRemoteDataSource
) : OneTouchOrderRepository {
    /**
     * Starts null; this class only stores the value.
     */
    override var oneTouchPurchasePayment: OneTouchPurchasePaymentVO? = null
    /**
     * Starts at 0 and isSwipeLogSend at true; this class never reads or changes either.
     */
    override var fallBackRetryTime = 0
    override var isSwipeLogSend = true

    /**
     * Returns the data source's Single unchanged.
     */
    override fun requestOneClickPurchasePayment(
        requestUrl: String,
        timestampParams: MutableMap<String, Any?>?
    ): Single<*> {
        return remoteDataSource.requestOneClickPurchasePayment(requestUrl, timestampParams)
    }
}
