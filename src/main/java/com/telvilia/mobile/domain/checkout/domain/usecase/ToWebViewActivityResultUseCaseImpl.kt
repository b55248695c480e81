/*
 * Maps the result code of a returned web view activity to a WebResult, after applying side effects
 * on the landing and log repositories. RESULT_OK handles the callback model and wraps it.
 * RESULT_CANCELED runs handleCancel and returns the current checkout page with the re-render flag.
 * Any other code yields DoNothing. The side effects run when invoke is called, not when the Single
 * is subscribed.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import android.app.Activity
import com.telvilia.mobile.domain.checkout.data.repository.ApiLogRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepository
import com.telvilia.mobile.domain.checkout.dto.CheckoutWebviewCallBackVO
import com.telvilia.mobile.domain.checkout.util.CheckoutMalfunctionReporter
import io.reactivex.rxjava3.core.Single

class ToWebViewActivityResultUseCaseImpl(
    private val landingRepository: CheckoutLandingRepository,
    private val logRepository: ApiLogRepository
) : WebActivityResultUseCase {
    override fun invoke(param: WebParam): Single<WebResult> {

        return when (param.resultCode) {
            Activity.RESULT_OK -> {
                param.checkoutWebViewCallBackModel.handleCallbackResult()
                Single.just(WebResult.WebViewResultOk(param.checkoutWebViewCallBackModel))
            }

            Activity.RESULT_CANCELED -> {
                param.handleCancel()
                Single.just(WebResult.WebViewResultCancel(landingRepository.checkoutPageVO, param.isNeedReRending))
            }

            else -> {
                Single.just(WebResult.DoNothing)
            }
        }
    }

    private fun CheckoutWebviewCallBackVO?.handleCallbackResult() {
        this?.let {
            if (it.type == "paybox") {
                CheckoutMalfunctionReporter.sendSuccessMetric(CheckoutMalfunctionReporter.CheckoutAction.PAYMENT_METHOD_CHANGE_RESULT)
            }
            // A missing data map or payType also resets the installment month to 0; only a payType
            // of exactly "PAYLATER" keeps it.
            if (it.data?.get("payType") as? String != "PAYLATER") {
                landingRepository.payLaterInstallmentParams?.installmentMonth = 0
            }
        }
    }

    private fun WebParam.handleCancel() {
        // The page-view log is sent only for the same member who left, and only when there is a
        // page name to report.
        if (this.isNeedSendPVLog && this.backFromPageName.isNotEmpty()
            && landingRepository.lastMemberSrl?.equals(this.memberSrl) == true
        ) {
            logRepository.sendPVLog(
                this.backFromPageName,
                landingRepository.intent,
                landingRepository.landingLog
            )
        }
        if (this.isNeedReRending) {
            // handleCancel runs before invoke reads checkoutPageVO, so the returned page already
            // carries the empty redirect.
            landingRepository.checkoutPageVO?.redirectUrl = ""
        }
    }
}
