/*
 * Declares a purchase request contract: a nullable URL and body go in, and one Result comes back
 * telling the caller to do nothing, show an error or open one of three purchase screens.
 */
package com.telvilia.mobile.common.domain.purchase

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.foundation.arch.SingleUseCase

interface DirectPurchaseUseCase : SingleUseCase<DirectPurchaseUseCase.Params, DirectPurchaseUseCase.Result> {
    data class Params(
        val url: String?,
        val postData: Map<*, *>?
    )

    sealed interface Result {
        object DoNothing : Result

        data class Error(val snackBarVO: SnackbarVO?) : Result

        /**
         * GoToOneClickPurchase and GoToInterstitial carry the same fields: a required request URL
         * and body, plus a checkout URL whose body may be null.
         */
        data class GoToOneClickPurchase(
            val requestUrl: String,
            val requestBody: Map<*, *>,
            val checkoutUrl: String,
            val checkoutBody: Map<*, *>?
        ) : Result

        data class GoToInterstitial(
            val requestUrl: String,
            val requestBody: Map<*, *>,
            val checkoutUrl: String,
            val checkoutBody: Map<*, *>?
        ) : Result

        data class GoToCheckout(
            val requestUrl: String,
            val requestBody: Map<*, *>?,
        ) : Result
    }
}
