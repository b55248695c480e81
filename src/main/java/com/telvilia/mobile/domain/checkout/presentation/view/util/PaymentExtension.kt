/*
 * Reports the outcome of a checkout payment to CheckoutMalfunctionReporter under the PAY_RESULT
 * action, as extensions on CheckoutPaymentMVVMActivity. The two failure reporters act only on
 * main-frame web requests, and the success reporter has no such check. Each sends nothing when the
 * activity's purchaseIntentDTO is null, and attaches one payType entry only when the DTO's payType
 * is non-null; otherwise it sends an empty parameter list.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.util

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import com.telvilia.mobile.domain.checkout.presentation.view.CheckoutPaymentMVVMActivity
import com.telvilia.mobile.domain.checkout.util.CheckoutMalfunctionReporter
import java.util.AbstractMap

fun CheckoutPaymentMVVMActivity.reportPayResultForMainFrame(request: WebResourceRequest?) {
    // A null request counts as not main-frame, so nothing is reported; sub-resource loads are
    // ignored.
    if (request != null && request.isForMainFrame) {
        purchaseIntentDTO?.let { dto ->
            CheckoutMalfunctionReporter.reportFailureWithParams(CheckoutMalfunctionReporter.CheckoutAction.PAY_RESULT, mutableListOf<Map.Entry<String, String>>().apply {
                dto.payType?.let {
                    add(AbstractMap.SimpleEntry("payType", it))
                }
            })
        }
    }
}

fun CheckoutPaymentMVVMActivity.reportPayResultOnError(request: WebResourceRequest?, error: WebResourceError?) {
    if (request != null && request.isForMainFrame) {
        purchaseIntentDTO?.let { dto ->
            CheckoutMalfunctionReporter.reportFailureWithParams(CheckoutMalfunctionReporter.CheckoutAction.PAY_RESULT, mutableListOf<Map.Entry<String, String>>().apply {
                dto.payType?.let {
                    add(AbstractMap.SimpleEntry("payType", it))
                }
            })
        }
    }
}

fun CheckoutPaymentMVVMActivity.reportPayResult() {
    purchaseIntentDTO?.let { dto ->
        CheckoutMalfunctionReporter.reportSuccessWithParams(CheckoutMalfunctionReporter.CheckoutAction.PAY_RESULT, mutableListOf<Map.Entry<String, String>>().apply {
            dto.payType?.let {
                add(AbstractMap.SimpleEntry("payType", it))
            }
        })
    }
}
