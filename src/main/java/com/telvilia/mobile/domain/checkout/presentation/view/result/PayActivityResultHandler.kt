/*
 * Turns the result returned by the payment screen into checkout actions. handleActivityResult
 * reads the returned Intent's extras and the user's memberSrl into a PayParam, then runs
 * PayActivityResultUseCase. It subscribes through AutoDispose, so callbacks stop when the view
 * model lifecycle scope ends. The emitted PayActivityResult subtype picks the branch: success logs
 * the purchase, may count the order toward the app rating prompt and finishes checkout; failures
 * redirect or pass the result to the view model; cancel may refresh or finish. Unmatched results
 * and errors go to the availability logger.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.result

import android.content.Intent
import autodispose2.AutoDispose
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.domain.checkout.abtest.CheckoutFeatureFlag
import com.telvilia.mobile.domain.checkout.availablelog.CheckoutAvailabilityLogger
import com.telvilia.mobile.domain.checkout.domain.usecase.PayActivityResult
import com.telvilia.mobile.domain.checkout.domain.usecase.PayActivityResultUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.PayParam
import com.telvilia.mobile.domain.checkout.dto.OrderResult
import com.telvilia.mobile.domain.checkout.dto.PayResult
import com.telvilia.mobile.domain.checkout.presentation.view.CheckoutActivity
import com.telvilia.mobile.domain.checkout.presentation.view.RatingAppActivity
import com.telvilia.mobile.domain.checkout.presentation.viewmodel.CheckoutActivityViewModel
import com.telvilia.mobile.domain.checkout.util.CheckoutServerDrivenABFetcher
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.foundation.arch.ViewModelLifecycleScopeProvider
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.UrlUtil
import io.reactivex.rxjava3.functions.Consumer

class PayActivityResultHandler(
    private val payActivityResultUseCase: PayActivityResultUseCase,
    private val checkoutActivity: CheckoutActivity,
    private val viewModel: CheckoutActivityViewModel,
    private val viewModelLifecycleScopeProvider: ViewModelLifecycleScopeProvider,
    private val deviceUser: DeviceUser
) : BaseActivityResultHandler {

    override fun handleActivityResult(resultCode: Int, data: Intent?) {
        // `as?` gives null when the extra is missing or not a PayResult, so the use case gets a
        // null payResult instead of a cast exception.
        val payResult = data?.getSerializableExtra(PAYMENT_RESULT) as? PayResult
        // Each extra falls back to false or an empty string when data is null, so a result with no
        // Intent still builds a valid PayParam.
        val isNeedSendPvLog = data?.getBooleanExtra(IS_NEED_SEND_PV_LOG, false) ?: false
        val isNeedRefreshPurchaseBtn = data?.getBooleanExtra(IS_NEED_REFRESH_PURCHASE_BTN, false) ?: false
        val backFromPageName = data?.getStringExtra(BACK_FROM_PAGE_NAME) ?: ""
        // Not part of PayParam; the subscriber lambda captures it and only the cancel branch reads
        // it.
        val shouldFinishOnReturn = data?.getBooleanExtra(SHOULD_FINISH_ON_RETURN, false) ?: false

        val payParam = PayParam(
            resultCode = resultCode,
            payResult = payResult,
            isNeedSendPVLog = isNeedSendPvLog,
            isNeedRefreshPurchaseBtn = isNeedRefreshPurchaseBtn,
            backFromPageName = backFromPageName,
            memberSrl = deviceUser.memberSrl
        )
        payActivityResultUseCase(payParam)
            .to(AutoDispose.autoDisposable(viewModelLifecycleScopeProvider))
            .subscribe(
                Consumer { result: PayActivityResult ->
                    if (result is PayActivityResult.PayResultSuccess) {
                        // The return URL is used only when an orderResult with a successReturnUrl
                        // exists. For a URL ending in "?orderId=12&price=500", the impression log
                        // gets "12" and "500".
                        val orderResult: OrderResult? = result.orderResult
                        val returnUrl = orderResult?.successReturnUrl
                        if (returnUrl != null) {
                            checkoutActivity.handleSuccessReturnUrl(returnUrl)
                            val orderId = UrlUtil.getQueryParam(returnUrl, "orderId")
                            val price = UrlUtil.getQueryParam(returnUrl, "price")
                            viewModel.logPurchaseDoneImpression(orderId, price)
                        }

                        // The flag in checkoutPageVO's extraData chooses the log. When it is on,
                        // the digest log uses orderCheckoutPageVO. When it is off, the full log
                        // uses checkoutPageVO plus the order id.
                        if (CheckoutServerDrivenABFetcher.isFeatureFlagOn(result.checkoutPageVO?.extraData)) {
                            viewModel.logPurchaseDigest(result.payType, result.orderCheckoutPageVO)
                        } else {
                            viewModel.logPurchase(result.payType, result.checkoutPageVO, result.orderResult?.orderid)
                        }

                        // The rating step runs before finish(), so the rating activity is launched
                        // from the still-running checkout activity. The counter only moves while
                        // the flag is enabled.
                        if (CheckoutFeatureFlag.isAppRatingEnabled()) {
                            handleOrderResult(result.orderResult, result.checkoutPageVO?.extraData)
                        }
                        // Every success finishes checkout, whether or not a return URL was
                        // present.
                        checkoutActivity.finish()
                    } else if (result is PayActivityResult.PayResultFail) {
                        // The redirect string comes from the pay result. FAIL_PAGE opens the fail
                        // URL, which may be null. BACK_TO_SDP_AND_REFRESH goes back with a reload.
                        // Any other value, null included, goes to the view model.
                        val redirect = result.payResult?.redirect
                        if (redirect == PAY_RESULT_REDIRECT_FAIL_PAGE) {
                            checkoutActivity.handleFailReturnUrl(result.orderResult?.failReturnUrl)
                        } else if (redirect == PAY_RESULT_REDIRECT_BACK_TO_SDP_AND_REFRESH) {
                            navigateBackAndRefresh()
                        } else {
                            viewModel.handlePayResult(result.payResult)
                        }
                    } else if (result is PayActivityResult.PayResultOosFail) {
                        // Unlike the plain failure, an out-of-stock failure has no fail-page
                        // route.
                        val redirect = result.payResult?.redirect
                        if (redirect == PAY_RESULT_REDIRECT_BACK_TO_SDP_AND_REFRESH) {
                            navigateBackAndRefresh()
                        } else {
                            viewModel.handlePayResult(result.payResult)
                        }
                    } else if (result is PayActivityResult.PayResultTypeUnknown) {
                        viewModel.handlePayResult(result.payResult)
                    } else if (result is PayActivityResult.PayResultCancel) {
                        // Sections refresh only if the use case set isRefreshPurchaseBtn. The
                        // screen closes only if the returned Intent asked for it.
                        if (result.isRefreshPurchaseBtn) {
                            viewModel.refreshSections()
                        }
                        if (shouldFinishOnReturn) {
                            checkoutActivity.finish()
                        }
                    } else {
                        // Any other subtype leaves the screen unchanged and is reported with its
                        // toString().
                        CheckoutAvailabilityLogger.logWithPage(
                            eventType = CspUnavailableEvent.EventType.ACTIONABLE,
                            page = "paymentButton",
                            action = "noHandlePayactivityresult",
                            message = result.toString(),
                            source = CspUnavailableEvent.Source.NATIVE
                        )
                    }
                },
                Consumer<Throwable> { throwable ->
                    CheckoutUtils.logThrowable(throwable)
                    // On an error the UI is left as is; the throwable is logged locally and its
                    // message sent to the availability logger.
                    CheckoutAvailabilityLogger.logWithPage(
                        eventType = CspUnavailableEvent.EventType.ACTIONABLE,
                        page = "paymentButton",
                        action = "noHandlePayactivityresultException",
                        message = throwable.message,
                        source = CspUnavailableEvent.Source.NATIVE
                    )
                }
            )
    }

    private fun navigateBackAndRefresh() {
        val url = PRODUCT_DETAIL_BACK_URL_PREFIX + RELOAD_PAGE
        viewModel.handleUrlWithLog(url, null)
    }

    /**
     * The rating screen is due once the order success counter reaches 3.
     */
    private fun isRatingDue(): Boolean {
        val orderCounter = CoupangSharedPref.getDefaultInstance().preferences
            .getInt("SP_RATING_COUNTER", 0)
        L.log(RATING_TAG, "order success counter = $orderCounter")
        // This checks equality, not >=. With this code alone, later orders push the counter past
        // 3, so the prompt fires once.
        return (orderCounter == 3)
    }

    /**
     * Uses orderIdsLogString when the flag is on, otherwise orderid. Calling toString() on a null
     * value puts the text "null" in the extra. The price defaults to 0L.
     */
    private fun startRatingActivity(orderResult: OrderResult?, extraData: HashMap<String, Any>?) {
        val ratingIntent = Intent(checkoutActivity, RatingAppActivity::class.java).apply {
            if (CheckoutServerDrivenABFetcher.isFeatureFlagOn(extraData)) {
                putExtra("orderid", orderResult?.orderIdsLogString.toString())
            } else {
                putExtra("orderid", orderResult?.orderid.toString())
            }
            putExtra("payType", orderResult?.payType)
            putExtra("price", orderResult?.price ?: 0L)
        }
        checkoutActivity.startActivity(ratingIntent)
    }

    /**
     * The counter is incremented before the check. Starting from 0, the third successful order
     * moves it 0→1→2→3 and opens the rating screen.
     */
    private fun handleOrderResult(orderResult: OrderResult?, extraData: HashMap<String, Any>?) {
        incrementRatingCounter()
        if (isRatingDue()) {
            startRatingActivity(orderResult, extraData)
        }
    }

    /**
     * This is a read-then-write. apply() updates the in-memory preferences at once, so
     * isRatingDue, called right after, sees the new value.
     */
    private fun incrementRatingCounter() {
        val orderCounter = CoupangSharedPref.getDefaultInstance().preferences
            .getInt("SP_RATING_COUNTER", 0)
        CoupangSharedPref.getDefaultInstance().preferences.edit()
            .putInt("SP_RATING_COUNTER", orderCounter + 1).apply()
    }

    /**
     * These strings must match exactly the extra keys and redirect values used by the payment
     * flow, or the reads above fall back to defaults.
     */
    companion object {
        private const val PAYMENT_RESULT = "payResult"
        private const val IS_NEED_SEND_PV_LOG = "isNeedSendPvLog"
        private const val IS_NEED_REFRESH_PURCHASE_BTN = "isNeedRefreshPurcharseBtn"
        private const val BACK_FROM_PAGE_NAME = "backFromPageName"
        private const val SHOULD_FINISH_ON_RETURN = "shouldFinishOnReturn"
        private const val PAY_RESULT_REDIRECT_FAIL_PAGE = "FAIL_PAGE"
        private const val PAY_RESULT_REDIRECT_BACK_TO_SDP_AND_REFRESH = "BACK_TO_SDP_AND_REFRESH"
        private const val PRODUCT_DETAIL_BACK_URL_PREFIX = "coupang://back?refreshPreviousPage="
        private const val RELOAD_PAGE = "true"
        private const val RATING_TAG = "rating"
    }
}
