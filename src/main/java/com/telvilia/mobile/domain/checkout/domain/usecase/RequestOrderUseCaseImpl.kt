/*
 * Sends an order request built from the landing, email and e-gift repositories, then turns the
 * server reply into one of the RequestOrderResponse outcomes. invoke gathers checkout flags and
 * email fields into CheckoutOrderParams and an extra map, calls orderRepository.requestOrder, and
 * branches on the reply code and payload inside flatMap. The resend counter lives in
 * landingRepository.fallBackRetryTime, so it is shared across calls: fallbackResponse raises it
 * and every other reply resets it to zero. A finished order is also written back into
 * orderRepository before OrderSuccess is emitted.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import android.text.TextUtils
import com.telvilia.mobile.domain.checkout.data.ApiDataError
import com.telvilia.mobile.domain.checkout.data.ThrottlingError
import com.telvilia.mobile.domain.checkout.data.repository.ApiLogRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutEgiftRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutEmailRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutOrderRepository
import com.telvilia.mobile.domain.checkout.dto.CheckoutOrderParams
import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutPageDTO
import com.telvilia.mobile.domain.checkout.util.CheckoutMalfunctionReporter
import com.telvilia.mobile.domain.checkout.util.CheckoutServerDrivenABFetcher
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.network.core.error.HttpStatusError
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

class RequestOrderUseCaseImpl(
    private val orderRepository: CheckoutOrderRepository,
    private val landingRepository: CheckoutLandingRepository,
    private val emailRepository: CheckoutEmailRepository,
    private val egiftRepository: CheckoutEgiftRepository,
    private val apiLogRepository: ApiLogRepository,
) : RequestOrderUseCase {
    // Resends the order at most three times, then gives up with an error
    private fun fallbackResponse(): Single<RequestOrderResponse> {
        // With the counter at 0, 1 or 2 it is raised and a resend is asked for; a fourth RET9998
        // in a row finds the counter at 3 and yields the error, which onErrorResumeNext below then
        // maps like any other failure.
        return if (landingRepository.fallBackRetryTime < 3) {
            landingRepository.fallBackRetryTime++
            Single.just(RequestOrderResponse.ResendOrder)
        } else {
            Single.error(ApiDataError("error when parse response data"))
        }
    }

    override fun invoke(requestOrderParam: RequestOrderUseCaseParam): Single<RequestOrderResponse> {
        // This and the store check below return an error Single directly, so they skip the error
        // mapping at the end of the chain and reach the caller with their own error types.
        if (landingRepository.intent == null) {
            return Single.error(RequestOrderError.IntentDtoNullError)
        }
        val params = CheckoutOrderParams()
        params.oneTouchChecked = landingRepository.getCheckoutOneTouchCheckBoxStatus()
        params.agreement = landingRepository.agreementStatus()
        // Only one of the two email fields is filled: variant B sends the email input token with
        // masking on, any other variant sends the plain email with masking off.
        if (CheckoutServerDrivenABFetcher.isLandingMaskingVariantB(landingRepository.getExtraData())) {
            params.emailMaskingEnabled = true
            params.emailInputToken = emailRepository.getEmailInputToken()
        } else {
            params.emailMaskingEnabled = false
            params.email = emailRepository.getEmail()
        }
        params.ignoreCutOffDateValidation = requestOrderParam.validation
        if (requestOrderParam.isFallback) {
            params.store = landingRepository.getStore()
            // A fallback request needs the stored serialized order state; a missing store, order
            // request or state, or an empty state, fails before any network call.
            if (params.store?.orderRequest?.serializedState?.isNotEmpty() != true) {
                return Single.error(ApiDataError("error when parse rdata"))
            }
        }
        val extraData = landingRepository.getExtraData()
        // Left null when extra data or the key is absent; any present value is sent in its string
        // form.
        params.sharedCardRequestToken = extraData?.get("sharedCardRequestToken")?.toString()
        val egitfVO = egiftRepository.getEgiftModel()
        // Starts from the e-gift model's hash, or an empty map when there is no model; the go-home
        // flag is added only when the repository holds a value for it.
        val map = egitfVO?.toHash() ?: hashMapOf()
        val isGoHomeAfterPurchase = landingRepository.isGoHomeAfterPurchase()
        if (isGoHomeAfterPurchase != null) {
            map["isGoHomeAfterPurchase"] = isGoHomeAfterPurchase
        }
        return orderRepository.requestOrder(landingRepository.intent, map, params)
            .flatMap<RequestOrderResponse> { rdto: JsonCheckoutPageDTO ->
                // RET9998 asks for the order to be sent again
                if (TextUtils.equals(rdto.rCode, "RET9998")) {
                    fallbackResponse()
                } else {
                    val rdata = rdto.rdata
                    if (rdata != null) {
                        // Any reply with a payload ends the resend streak, so a later RET9998
                        // starts counting from zero again.
                        landingRepository.fallBackRetryTime = 0
                        val extraData = rdata.extraData
                        // Only the presence of the orderFinishResult key matters, not its value;
                        // the order result and the whole page are saved before OrderSuccess is
                        // emitted.
                        if (extraData != null && extraData.containsKey("orderFinishResult")) {
                            orderRepository.setOrderResult(rdata.orderResult)
                            orderRepository.setCheckoutPageVO(rdata)
                            if (rdata.orderResult != null && (!TextUtils.isEmpty(
                                    rdata.orderResult!!.paymentUrl
                                ))
                            ) {
                                // The payment log is fire-and-forget: its subscription is not kept
                                // and its errors are only logged, so it never changes what this
                                // chain emits.
                                apiLogRepository.sendLog("payment", landingRepository.intent)
                                    .subscribe(Consumer { }, Consumer {
                                        CheckoutUtils.logThrowable(
                                            it
                                        )
                                    })
                            }
                            // The metric fires when there is no payment URL and either needPayment
                            // is true or null, or there is no success return URL; an empty
                            // paymentUrl with needPayment false and a non-empty successReturnUrl
                            // reports nothing, while the same reply with needPayment null reports.
                            if (TextUtils.isEmpty(rdata.orderResult?.paymentUrl) && (rdata.orderResult?.needPayment != false || TextUtils.isEmpty(
                                    rdata.orderResult?.successReturnUrl
                                ))
                            ) {
                                CheckoutMalfunctionReporter.sendFailureMetric(CheckoutMalfunctionReporter.CheckoutAction.PAY_CHECK)
                            }
                            return@flatMap Single.just<RequestOrderResponse>(
                                RequestOrderResponse.OrderSuccess(
                                    rdata
                                )
                            )
                        }
                        // A popup is only considered when the order did not finish, since that
                        // branch returns first; a popup without keepPrePage true falls through to
                        // the checkout page path.
                        if (rdata.popupData?.keepPrePage == true) {
                            return@flatMap Single.just<RequestOrderResponse>(
                                RequestOrderResponse.Popup(
                                    rdata.popupData
                                )
                            )
                        }
                        // The page is flagged for verification before it is emitted; an empty
                        // section list is reported as a failure but the page is still returned.
                        rdata.isVerification = true
                        if (rdata.sectionData.isNullOrEmpty()) {
                            CheckoutMalfunctionReporter.sendFailureMetric(CheckoutMalfunctionReporter.CheckoutAction.PAY_CHECK)
                        }
                        // leadTime records when this reply was handled, in epoch milliseconds.
                        Single.just<RequestOrderResponse>(
                            RequestOrderResponse.OnCreateCheckout(
                                checkoutDTO = rdata,
                                leadTime = System.currentTimeMillis(),
                                requestType = "createOrder"
                            )
                        )
                    } else {
                        // A reply without a payload also resets the counter, then fails as a parse
                        // error.
                        landingRepository.fallBackRetryTime = 0
                        Single.error(ApiDataError("error when parse rdata"))
                    }
                }
            }.onErrorResumeNext {
                // Every error from the request or the flatMap, including an exhausted resend, is
                // replaced here: HTTP 429 becomes ThrottlingError and anything else ApiDataError,
                // so the original cause is not passed on.
                if (it is HttpStatusError && it.statusCode == 429) {
                    Single.error(ThrottlingError("error when parse response data"))
                } else {
                    Single.error(ApiDataError("error when parse response data"))
                }
            }
    }
}
