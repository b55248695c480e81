/*
 * Outcomes of error handling: start checkout with a URL and optional post data, or finish with a
 * toast.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO

sealed class ShowErrorResponse {
    data class StartCheckout(val checkoutRequestUrl: String, var checkoutPostData: CheckoutLandingPostDataDTO?) : ShowErrorResponse()
    object FinishWithToastMessage : ShowErrorResponse()
}
