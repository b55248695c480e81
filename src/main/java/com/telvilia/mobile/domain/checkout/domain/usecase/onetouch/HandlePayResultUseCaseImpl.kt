/*
 * Turns the one-touch payment screen's activity result into a PayResponse, using checkout state
 * stored in the landing and order repositories and the page-view count in the log repository. Only
 * request code 10001 is handled: RESULT_OK splits into success or failure handling,
 * RESULT_CANCELED yields PayCancel, and everything else gives Fallback. Each success or failure
 * branch first sends a PAY_RESULT report, tagged with payType when one is stored. An A/B flag
 * decides whether failures may also redirect to a paybox screen.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import android.app.Activity
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLandingRepository
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLogRepository
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchOrderRepository
import com.telvilia.mobile.domain.checkout.util.CheckoutMalfunctionReporter
import io.reactivex.rxjava3.core.Single
import java.util.AbstractMap

class HandlePayResultUseCaseImpl(
    private val landingRepository: OneTouchLandingRepository,
    private val orderRepository: OneTouchOrderRepository,
    private val logRepository: OneTouchLogRepository
) : HandlePayResultUseCase {

    /**
     * Sends PAY_RESULT through the failure-metric call; the parameter list stays empty when
     * payType is null.
     */
    private fun reportPayResult() {
        val params = mutableListOf<Map.Entry<String, String>>().apply {
            landingRepository.payType?.let {
                add(AbstractMap.SimpleEntry("payType", it))
            }
        }
        CheckoutMalfunctionReporter.sendFailureMetricWithParams(
            CheckoutMalfunctionReporter.CheckoutAction.PAY_RESULT,
            params
        )
    }

    /**
     * Sends PAY_RESULT through the success report and is called only on the resultType "0" path;
     * payType is added when known.
     */
    private fun reportPayResultError() {
        val params = mutableListOf<Map.Entry<String, String>>().apply {
            landingRepository.payType?.let {
                add(AbstractMap.SimpleEntry("payType", it))
            }
        }
        CheckoutMalfunctionReporter.reportSuccessWithParams(
            CheckoutMalfunctionReporter.CheckoutAction.PAY_RESULT,
            params
        )
    }

    override fun invoke(params: UseCaseParam): Single<PayResponse> {
        // 10001 is the request code of the one-touch payment screen
        if (params.resultCode == Activity.RESULT_OK
            && params.requestCode == 10001) {
            // An OK result without payResult returns Fallback before any report is sent.
            val payResultVO = params.payResult
                ?: return Single.just(PayResponse.Fallback)

            // With this flag in B, every result type other than "0" goes to the recovery branch,
            // not only "1".
            val isPaymentFailureRecoveryEnabled = CommonABTestMap.TC_PAYMENT_FAILURE_RECOVERY.isB()

            // Branches are tried in order. Example: flag off and resultType "2" match no branch,
            // so the when ends and the method returns Fallback.
            when {
                payResultVO.resultType == "0" -> {
                    reportPayResultError()
                    // isGoHome is forwarded only when the stored value is a Boolean; a missing key
                    // or any other type gives null.
                    val isGoHome = landingRepository.landingVO?.extraData?.get(
                        "isGoHomeAfterPurchase"
                    )
                    val apiV0 = orderRepository.oneTouchPurchasePayment
                    val returnUrl = apiV0?.extraData?.orderFinishResult?.successReturnUrl
                    return if (isGoHome != null) {
                        Single.just(
                            PayResponse.PaySuccess(
                                returnUrl = returnUrl,
                                payment = apiV0,
                                isGoHome = isGoHome as? Boolean
                            )
                        )
                    } else {
                        Single.just(
                            PayResponse.PaySuccess(
                                returnUrl = returnUrl,
                                payment = apiV0,
                                isGoHome = null
                            )
                        )
                    }
                }
                payResultVO.resultType == "1" &&
                        !isPaymentFailureRecoveryEnabled -> {
                    reportPayResult()
                    return when(payResultVO.redirect) {
                        "FAIL_PAGE" -> {
                            // Only the FAIL_PAGE redirect sets isSwipeLogSend; checkout redirects
                            // leave it as it was.
                            orderRepository.isSwipeLogSend = true
                            val returnUrl = orderRepository.oneTouchPurchasePayment
                                ?.extraData?.orderFinishResult?.failReturnUrl
                            Single.just(PayResponse.PayFailRedirectFailPage(returnUrl))
                        }
                        else -> {
                            // Any redirect value other than FAIL_PAGE, including null, sends the
                            // user back to the stored checkout URL and post data.
                            val url = landingRepository.checkoutRequestUrl
                            val postData = landingRepository.checkoutPostData
                            Single.just(PayResponse.PayFailRedirectCheckout(url, postData))
                        }
                    }
                }
                isPaymentFailureRecoveryEnabled -> {
                    reportPayResult()
                    return when(payResultVO.redirect) {
                        "FAIL_PAGE" -> {
                            orderRepository.isSwipeLogSend = true
                            val returnUrl = orderRepository.oneTouchPurchasePayment
                                ?.extraData?.orderFinishResult?.failReturnUrl
                            Single.just(PayResponse.PayFailRedirectFailPage(returnUrl))
                        }
                        "PAYBOX" -> {
                            // PAYBOX is handled only in this branch; with the flag off, a PAYBOX
                            // redirect falls to the checkout case.
                            val appScheme = landingRepository.failureAppScheme
                            Single.just(PayResponse.PayFailRedirectPaybox(appScheme, payResultVO))
                        }
                        else -> {
                            val url = landingRepository.checkoutRequestUrl
                            val postData = landingRepository.checkoutPostData
                            Single.just(PayResponse.PayFailRedirectCheckout(url, postData))
                        }
                    }
                }
            }
        } else if (params.resultCode == Activity.RESULT_CANCELED
            && params.requestCode == 10001) {
            // The emitted count is the value before the increment, and only a return from the
            // "payment" page increments it. Example: a stored count of 2 emits 2 and stores 3;
            // from another page it emits 2 and stays 2.
            return if (params.backFromPageName == "payment") {
                val tracking = landingRepository.landingVO?.tracking
                val pageViewCount = logRepository.pageViewCount
                logRepository.pageViewCount = pageViewCount + 1
                Single.just(PayResponse.PayCancel(tracking, pageViewCount))
            } else {
                val tracking = landingRepository.landingVO?.tracking
                val pageViewCount = logRepository.pageViewCount
                Single.just(PayResponse.PayCancel(tracking, pageViewCount))
            }
        }
        // Reached for any other request code or result code, and for OK results whose resultType
        // matched no branch.
        return Single.just(PayResponse.Fallback)
    }
}
