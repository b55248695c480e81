/*
 * Turns the result returned by the checkout web view screen into view model actions.
 * handleActivityResult reads the callback model and flags into a WebParam with the user's
 * memberSrl, runs WebActivityResultUseCase and subscribes through AutoDispose on the view model
 * lifecycle scope. For an OK result, the callback type picks one action, and the first match wins:
 * KYC address data, KYC completion, or a general checkout update. A cancel result may show the
 * page's popup again. Errors are only logged.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.result

import android.content.Intent
import autodispose2.AutoDispose
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.checkout.domain.usecase.WebActivityResultUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.WebParam
import com.telvilia.mobile.domain.checkout.domain.usecase.WebResult
import com.telvilia.mobile.domain.checkout.dto.CheckoutWebviewCallBackVO
import com.telvilia.mobile.domain.checkout.dto.KycDataInfo
import com.telvilia.mobile.domain.checkout.presentation.viewmodel.CheckoutActivityViewModel
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.foundation.arch.ViewModelLifecycleScopeProvider
import io.reactivex.rxjava3.functions.Consumer

class WebActivityResultHandler(
    private val webActivityResultUseCase: WebActivityResultUseCase,
    private val viewModel: CheckoutActivityViewModel,
    private val viewModelLifecycleScopeProvider: ViewModelLifecycleScopeProvider,
    private val deviceUser: DeviceUser
) : BaseActivityResultHandler {

    override fun handleActivityResult(resultCode: Int, data: Intent?) {
        // `as?` gives null when the extra is absent or of another type, so the use case gets a
        // null callback model.
        val webViewCallBackModel = data?.getSerializableExtra(WEBVIEW_CALLBACK_MODEL) as? CheckoutWebviewCallBackVO
        val isNeedSendPVLog = data?.getBooleanExtra(IS_NEED_SEND_PV_LOG, false) ?: false
        val isNeedReRending = data?.getBooleanExtra(IS_NEED_RERENDING, false) ?: false
        val backFromPageName = data?.getStringExtra(BACK_FROM_PAGE_NAME) ?: ""

        val webParam = WebParam(
            resultCode = resultCode,
            webViewCallBackModel = webViewCallBackModel,
            isNeedSendPVLog = isNeedSendPVLog,
            isNeedReRending = isNeedReRending,
            backFromPageName = backFromPageName,
            memberSrl = deviceUser.memberSrl
        )
        webActivityResultUseCase(webParam)
            .to(AutoDispose.autoDisposable(viewModelLifecycleScopeProvider))
            .subscribe(
                Consumer { result: WebResult ->
                    if (result is WebResult.WebViewResultOk) {
                        // The whole callback data map is wrapped under the "address" key. The
                        // return stops the later checks, so this callback never also reaches
                        // updateCheckout.
                        if ("kyc" == result.webViewCallBackModel?.type &&
                            result.webViewCallBackModel?.data != null
                        ) {
                            val kycData = KycDataInfo().apply {
                                this.data = hashMapOf("address" to result.webViewCallBackModel?.data!!)
                            }
                            viewModel.handleKycData(kycData)
                            return@Consumer
                        }
                        // "success" must be the Boolean true. A string "true" or a missing key
                        // fails the check and falls through to the generic update below.
                        if ("knowYourCustomerCompleted" == result.webViewCallBackModel?.type &&
                            true == result.webViewCallBackModel?.data?.get("success")
                        ) {
                            viewModel.onChangeEventBtnKyc()
                            return@Consumer
                        }
                        // Any other callback with a non-empty type and non-null data updates
                        // checkout. Callbacks without a type or data are ignored.
                        if (result.webViewCallBackModel != null &&
                            result.webViewCallBackModel?.type != null &&
                            result.webViewCallBackModel?.type!!.isNotEmpty() &&
                            result.webViewCallBackModel?.data != null
                        ) {
                            viewModel.updateCheckout(result.webViewCallBackModel)
                        }
                    }
                    // This is a separate if rather than else if; a result is only one subtype, so
                    // at most one block runs.
                    if (result is WebResult.WebViewResultCancel) {
                        // The popup is shown again only when re-rendering was requested and the
                        // popup is not marked destroyWhenClose.
                        if (result.isNeedReRending &&
                            result.checkoutPageVO?.popupData != null &&
                            !result.checkoutPageVO?.popupData!!.destroyWhenClose
                        ) {
                            viewModel.showPopupData(result.checkoutPageVO?.popupData!!)
                        }
                    }
                },
                Consumer<Throwable> { throwable ->
                    CheckoutUtils.logThrowable(throwable)
                }
            )
    }

    /**
     * These must match exactly the extra keys the web view screen writes, or the reads above fall
     * back to null, false or an empty string.
     */
    companion object {
        private const val WEBVIEW_CALLBACK_MODEL = "checkoutWebviewCallBackModel"
        private const val IS_NEED_SEND_PV_LOG = "isNeedSendPvLog"
        private const val IS_NEED_RERENDING = "isNeedReRending"
        private const val BACK_FROM_PAGE_NAME = "backFromPageName"
    }
}
