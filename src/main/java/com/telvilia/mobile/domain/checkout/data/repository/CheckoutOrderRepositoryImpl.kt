/*
 * Keeps order state in OrderLocalDataSource and sends order requests through
 * OrderRemoteDataSource. Each property is a plain pass-through with no local copy, so any holder
 * of the same local data source sees the same order result, page, retry-popup and countdown
 * values. requestOrder returns the remote Single unchanged, so subscribing to it, and storing its
 * result through orderResult, is left to the caller.
 */
package com.telvilia.mobile.domain.checkout.data.repository

import com.telvilia.mobile.domain.checkout.data.datasource.OrderLocalDataSource
import com.telvilia.mobile.domain.checkout.data.datasource.OrderRemoteDataSource
import com.telvilia.mobile.domain.checkout.dto.AutoRetryPopupDTO
import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO
import com.telvilia.mobile.domain.checkout.dto.CheckoutOrderParams
import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO
import com.telvilia.mobile.domain.checkout.dto.CountdownBottomSheetDataInfo
import com.telvilia.mobile.domain.checkout.dto.OrderResult
import io.reactivex.rxjava3.core.Single

internal class CheckoutOrderRepositoryImpl(
    private val orderLocalDataSource: OrderLocalDataSource,
    private val orderRemoteDataSource: OrderRemoteDataSource
) : CheckoutOrderRepository {
    override var orderResult: OrderResult?
        get() = orderLocalDataSource.orderResult
        set(value) {
            orderLocalDataSource.orderResult = value
        }
    override var checkoutPageVO: CheckoutPageVO?
        get() = orderLocalDataSource.checkoutPageVO
        set(value) {
            orderLocalDataSource.checkoutPageVO = value
        }
    override var throttleAutoRetryPopupData: AutoRetryPopupDTO
        get() = orderLocalDataSource.throttleAutoRetryPopupData
        set(value) {
            orderLocalDataSource.throttleAutoRetryPopupData = value
        }
    override var countDownBottomSheetDataInfo: CountdownBottomSheetDataInfo
        get() = orderLocalDataSource.countdownBottomSheetInfo
        set(value) {
            orderLocalDataSource.countdownBottomSheetInfo = value
        }
    /**
     * Stored only; this repository neither counts displays nor checks the number against any
     * limit.
     */
    override var countDownBottomSheetDataDisplayNumber: Int
        get() = orderLocalDataSource.countDownBottomSheetDisplayNumber
        set(value) {
            orderLocalDataSource.countDownBottomSheetDisplayNumber = value
        }

    /**
     * Nothing is validated here, so null intent, params or result map are passed to the remote
     * source as given.
     */
    override fun requestOrder(
        checkoutIntent: CheckoutIntentDTO?,
        mapOrderResultParams: HashMap<String, Any?>?,
        params: CheckoutOrderParams?
    ): Single<*> {
        return orderRemoteDataSource.requestOrder(checkoutIntent, mapOrderResultParams, params)
    }
}
