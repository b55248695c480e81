/*
 * Turns the payment activity's result into a PayActivityResult and runs the side effects that go
 * with it. invoke branches on the result code. RESULT_OK dispatches on the PayResult's resultType,
 * RESULT_CANCELED may send a page-view log, and any other code, or RESULT_OK with no PayResult,
 * yields DoNothing. The handlers read state from the landing and order repositories. They write
 * through the log repository, the cart and checkout preferences and the global WebEventManager.
 * Each branch is computed eagerly and wrapped in Single.just, so the side effects run when invoke
 * is called, not on subscription.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import android.app.Activity
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.checkout.availablelog.CheckoutAvailabilityLogger
import com.telvilia.mobile.domain.checkout.data.repository.ApiLogRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutOrderRepository
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPreference
import com.telvilia.mobile.domain.checkout.dto.PayResult
import io.reactivex.rxjava3.core.Single

class PayActivityResultUseCaseImpl(
    private val landingRepository: CheckoutLandingRepository,
    private val orderRepository: CheckoutOrderRepository,
    private val logRepository: ApiLogRepository,
    private val cartSharedPrefInterface: CartSharedPrefInterface,
    private val checkoutSharedPreference: CheckoutSharedPreference
) : PayActivityResultUseCase {

    override operator fun invoke(param: PayParam): Single<PayActivityResult> {
        return when (param.resultCode) {
            Activity.RESULT_OK -> {
                val result = param.payResult
                if (result != null) {
                    Single.just(handleUnknownPayResult(result))
                } else {
                    Single.just(PayActivityResult.DoNothing)
                }
            }
            Activity.RESULT_CANCELED -> Single.just(handlePayCancel(param))
            else -> Single.just(PayActivityResult.DoNothing)
        }
    }

    private fun handleUnknownPayResult(result: PayResult): PayActivityResult {
        // "0" goes to the success path. "1" and "4" log the availability event and take the fail
        // path. "3" takes the PayResultOosFail path. Any other value logs under noHandlePayok and
        // returns PayResultTypeUnknown.
        return when (result.resultType) {
            "0" -> handlePaySuccess()
            "1" -> {
                CheckoutAvailabilityLogger.logWithContext(
                    CspUnavailableEvent.EventType.ACTIONABLE,
                    "paymentButton",
                    "payFail",
                    result.resultMessage,
                    CspUnavailableEvent.Source.SERVER
                )
                handlePayFail(result)
            }
            "3" -> handlePayOosFail(result)
            "4" -> {
                CheckoutAvailabilityLogger.logWithContext(
                    CspUnavailableEvent.EventType.ACTIONABLE,
                    "paymentButton",
                    "payFail",
                    result.resultMessage,
                    CspUnavailableEvent.Source.SERVER
                )
                handlePayFail(result)
            }
            else -> {
                CheckoutAvailabilityLogger.logWithContext(
                    CspUnavailableEvent.EventType.ACTIONABLE,
                    "paymentButton",
                    "noHandlePayok",
                    result.resultMessage,
                    CspUnavailableEvent.Source.SERVER
                )
                // This branch always sends the tracking log and the error report, whatever the
                // redirect is, unlike handlePayFail.
                logRepository.sendTrackingLogWhenPayFail(landingRepository.getLandingLog())
                logRepository.reportPayResultErrorAction(
                    landingRepository.payType,
                    result.resultMessage,
                    orderRepository.getOrderResult()?.failReturnUrl
                )
                PayActivityResult.PayResultTypeUnknown(orderRepository.getOrderResult(), result)
            }
        }
    }

    private fun handlePaySuccess(): PayActivityResult {
        // Success marks the cart reminder page to be shown and posts a cart.refresh web event
        // stamped with the current time before the result is built.
        cartSharedPrefInterface.setShouldShowCartReminderPage(true)
        val event = WebEvent("cart.refresh", null, System.currentTimeMillis())
        WebEventManager.getInstance().addEvent(event)
        // The bundle counter, read with a default of 0, goes up only when an order result exists
        // and the bundle was impressed. For example, a stored 2 becomes 3.
        if (orderRepository.getOrderResult() != null && logRepository.isMergeDeliveryBundleImpressed()) {
            val count = checkoutSharedPreference.getMergeDeliveryBundleCount(0)
            checkoutSharedPreference.setMergeDeliveryBundleCount(count + 1)
        }
        return PayActivityResult.PayResultSuccess(
            orderRepository.getOrderResult(),
            landingRepository.payType,
            landingRepository.checkoutPageVO,
            orderRepository.getCheckoutPageVO()
        )
    }

    private fun handlePayFail(result: PayResult): PayActivityResult {
        // A redirect of FAIL_PAGE skips the tracking log. A null redirect is not equal to
        // FAIL_PAGE, so it still sends the log.
        if ("FAIL_PAGE" != result.redirect) {
            logRepository.sendTrackingLogWhenPayFail(landingRepository.getLandingLog())
        }
        // Only resultType "1" sends the error report. "4" reaches this point without it, so that
        // report is the only difference between how the two codes are handled.
        if ("1" == result.resultType) {
            logRepository.reportPayResultErrorAction(
                landingRepository.payType,
                result.resultMessage,
                orderRepository.getOrderResult()?.failReturnUrl
            )
        }
        return PayActivityResult.PayResultFail(orderRepository.getOrderResult(), result)
    }

    private fun handlePayCancel(param: PayParam): PayActivityResult {
        // The page-view log is sent only when it was requested, a page name is given and
        // lastMemberSrl equals param.memberSrl. A null lastMemberSrl never matches. The cancel
        // result is returned either way.
        if (param.isNeedSendPVLog && param.backFromPageName.isNotEmpty()) {
            val memberSrl = landingRepository.lastMemberSrl
            if (memberSrl != null && memberSrl == param.memberSrl) {
                logRepository.sendPVLog(param.backFromPageName, landingRepository.intent, landingRepository.getLandingLog())
            }
        }
        return PayActivityResult.PayResultCancel(param.isRefreshPurchaseBtn)
    }

    private fun handlePayOosFail(result: PayResult): PayActivityResult {
        // Logs under noHandlePayok, like the unknown branch. It then always sends the tracking log
        // and the error report, ignoring the redirect.
        CheckoutAvailabilityLogger.logWithContext(
            CspUnavailableEvent.EventType.ACTIONABLE,
            "paymentButton",
            "noHandlePayok",
            result.resultMessage,
            CspUnavailableEvent.Source.SERVER
        )
        logRepository.sendTrackingLogWhenPayFail(landingRepository.getLandingLog())
        logRepository.reportPayResultErrorAction(
            landingRepository.payType,
            result.resultMessage,
            orderRepository.getOrderResult()?.failReturnUrl
        )
        return PayActivityResult.PayResultOosFail(orderRepository.getOrderResult(), result)
    }
}
