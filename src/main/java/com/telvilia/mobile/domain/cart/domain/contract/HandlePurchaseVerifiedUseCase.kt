/*
 * Contract for turning a cart validation response into one next step: invoke takes the
 * JsonValidateCartDTO and a reselect flag and emits a single Response through an RxJava Single.
 * The sealed Response covers alarms, a threshold snackbar, invalid handling, and navigation to an
 * interstitial, checkout, a link, gift wrapping, a trade-in popup or a checkout activity. Because
 * the hierarchy is sealed, the caller can dispatch on it with an exhaustive when.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO
import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface HandlePurchaseVerifiedUseCase : UseCase {
    operator fun invoke(response: JsonValidateCartDTO, isReselectCartComponents: Boolean): Single<Response>

    sealed class Response {

        data class ShowCheckoutRetailRDSAlarm(
            val validateData: ValidateCartVO?
        ) : Response()

        data class ShowCheckoutRetailAlarmNew(
            val validateData: ValidateCartVO?
        ) : Response()

        data class ShowCheckoutRetailThresholdSnackBar(
            val validateData: ValidateCartVO?
        ) : Response()

        // Carries the whole raw response instead of a parsed ValidateCartVO.
        data class HandleInvalid(val response: JsonValidateCartDTO) : Response()

        data class OpenInterstitial(
            val landingInfo: InterstitialLandingInfo?,
            val validItemWithoutReminderUrl: String?,
            val giftWrappingSelected: Boolean
        ) : Response()

        // The nullable postData is a star-projected map, so its keys and values can only be read
        // as Any?.
        data class OpenCheckout(val landingUrl: String, val postData: Map<*, *>?) : Response()

        data class OpenLink(val link: String?) : Response()

        data class OpenGiftWrappingPage(val validateData: ValidateCartVO?) : Response()

        data class OpenTradeInAlertPopup(
            val alertPopup: PopupTemplateVO?,
            val landingUrl: String,
            val postData: Map<*, *>?
        ) : Response()

        data class OpenCheckoutActivity(
            val redirectUrl: String,
            val cartItemIds: String,
            val searchKeyword: String?,
            val isWebUrl: Boolean
        ) : Response()
    }
}
