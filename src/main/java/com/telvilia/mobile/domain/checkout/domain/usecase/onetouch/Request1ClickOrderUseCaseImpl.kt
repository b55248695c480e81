/*
 * Sends the one-click order (payment) request and maps its reply to an OneClickOrderResponse.
 * Before sending, invoke writes the cut-off validation flag into data.eventData of the request map
 * in place. For a fallback it attaches the stored store object, failing early when its serialized
 * order state is empty. A payment-start log is sent before every request that gets past that
 * check. Reply code RET9998 asks the caller to resend, counted through the order repository's
 * fallback retry counter, which any other outcome resets to zero.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLandingRepository
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLogRepository
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchOrderRepository
import com.telvilia.mobile.domain.checkout.dto.JsonOneTouchPurchasePaymentResponseDTO
import com.telvilia.mobile.domain.checkout.dto.OneTouchPurchasePaymentVO
import io.reactivex.rxjava3.core.Single

class Request1ClickOrderUseCaseImpl(
    private val landingRepository: OneTouchLandingRepository,
    private val orderRepository: OneTouchOrderRepository,
    private val logRepository: OneTouchLogRepository
) : Request1ClickOrderUseCase {

    private fun resolveFallbackRetry(jsonResponse: JsonOneTouchPurchasePaymentResponseDTO): Single<OneClickOrderResponse> {
        // fall back 은 3회 까지만 재시도
        return if (orderRepository.getFallBackRetryTime() < 3) {
            orderRepository.setFallBackRetryTime(orderRepository.getFallBackRetryTime() + 1)
            Single.just(OneClickOrderResponse.ReSendOrder)
        } else {
            Single.just(OneClickOrderResponse.Error(jsonResponse, null))
        }
    }

    override fun invoke(params: OneClickOrderParam): Single<OneClickOrderResponse> {
        // 주문 API 호출
        params.requestParam?.let {
            val data = it["data"]
            val eventData = if (data is MutableMap<*, *>) {
                data["eventData"]
            } else {
                null
            }

            // The flag is set only when data and data.eventData are both mutable maps; otherwise
            // the request goes out unchanged.
            if (eventData is MutableMap<*, *>) {
                (eventData as? MutableMap<String, Any>)?.set("ignoreCutOffDateValidation", params.isIgnoreCutOffDateValidation)
            }

            // fall back 에 대한 처리
            if (params.isFallBack) {
                if (landingRepository.getStore()?.orderRequest?.serializedState?.isNotEmpty() == true)
                    // The store goes in at the top level of the request map, beside data, not
                    // inside it.
                    landingRepository.getStore()?.let { store -> it["store"] = store }
                else
                    return Single.just(OneClickOrderResponse.Error(JsonOneTouchPurchasePaymentResponseDTO(OneTouchPurchasePaymentVO(null, null, null)), null))
            }
        }

        // 결제 시작 로그 전송
        logRepository.sendApiLog(landingRepository.getLandingVO()?.directLoggingUrls?.paymentStart)

        return orderRepository.requestOneClickPurchasePayment(params.requestUrl, params.requestParam)
            .flatMap { jsonResponse -> mapPaymentResponse(jsonResponse = jsonResponse, params) }

    }

    private fun mapPaymentResponse(
        jsonResponse: JsonOneTouchPurchasePaymentResponseDTO,
        param: OneClickOrderParam
    ): Single<OneClickOrderResponse> {
        return when {
            jsonResponse.isSuccess -> {
                orderRepository.setOneTouchPurchasePayment(jsonResponse.rData)
                orderRepository.setFallBackRetryTime(0)
                Single.just(
                    OneClickOrderResponse.Success(
                        jsonResponse.rData,
                        landingRepository.getDataList(),
                        param.isAfterWowSignup
                    )
                )
            }

            // Only RET9998 leaves the counter as resolveFallbackRetry sets it; success and every
            // other failure reset it to 0.
            jsonResponse.getrCode() == "RET9998" -> resolveFallbackRetry(jsonResponse)
            else -> {
                orderRepository.setFallBackRetryTime(0)
                Single.just(OneClickOrderResponse.Error(jsonResponse, null))
            }
        }
    }
}
