/*
 * Turns a cart validation response into a single navigation or display Response by testing its
 * rdata fields in a fixed priority order, where the first matching branch wins. Some branches read
 * cart state from the repository. Two of them write the current gift-wrapping selection into each
 * vendor item of the post data, changing that map in place before it is handed on. A response that
 * matches no branch, including one with null rdata, becomes HandleInvalid.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.HandlePurchaseVerifiedUseCase
import com.telvilia.mobile.domain.cart.domain.contract.HandlePurchaseVerifiedUseCase.Response
import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO
import com.google.gson.internal.LinkedTreeMap

import io.reactivex.rxjava3.core.Single

class HandlePurchaseVerifiedUseCaseImpl(
    private val cartPaginationRepository: ICartUseCaseRepository
) : HandlePurchaseVerifiedUseCase {
    override operator fun invoke(
        response: JsonValidateCartDTO,
        isRetry: Boolean
    ): Single<Response> {
        // data may be null; every condition uses safe calls, so null data fails each test and
        // reaches the else branch.
        val data = response.rdata

        return when {
            // 1. [to]트레이드인 알림 팝업
            data?.tradeInAlertPopup != null -> {
                // The post data is stamped with the gift-wrapping flag before it goes into the
                // popup response.
                enableGiftWrappingInVendorItems(data.postData)
                Single.just(
                    Response.OpenTradeInAlertPopup(
                        popup = data.tradeInAlertPopup,
                        url = data.landingUrl.orEmpty(),
                        postData = data.postData
                    )
                )
            }
            // 2. [to]선물포장
            data?.giftWrappingInfo != null -> {
                Single.just(Response.OpenGiftWrappingPage(data))
            }
            // 3. [to]인터스티셜
            data?.recommendationInfo != null -> {
                // The url is null when the page VO or its api info is missing, and it is passed on
                // unchanged.
                val interstitialUrl =
                    cartPaginationRepository.getCartPageVO()?.apiInfo?.validItemWithoutReminderUrl
                Single.just(
                    Response.OpenInterstitial(
                        info = data.recommendationInfo,
                        url = interstitialUrl,
                        isGiftPackingServiceSelected = isGiftWrappingOptionSelected()
                    )
                )
            }
            // 4. [to]결제화면
            !data?.landingUrl.isNullOrEmpty() -> {
                // On a retry the flag is not written into the post data.
                if (!isRetry) enableGiftWrappingInVendorItems(data?.postData)
                Single.just(
                    Response.OpenCheckout(
                        landingUrl = data?.landingUrl.orEmpty(),
                        postData = data?.postData
                    )
                )
            }
            // 5. [to]Intent Scheme
            !data?.schemeUrl.isNullOrEmpty() -> {
                Single.just(Response.OpenLink(schemeUrl = data?.schemeUrl))
            }
            // 6. [to]네이티브체크아웃
            !data?.requestUrl.isNullOrEmpty() && data?.cartItemIds != null -> {
                Single.just(
                    Response.OpenCheckoutActivity(
                        from = data.requestUrl.orEmpty(),
                        cartItemIds = data.cartItemIds,
                        tempCartInfo = cartPaginationRepository.getIntentData().tempCartInfo,
                        isDirectUrl = data.isDirectUrl
                    )
                )
            }
            // 7. 직청직배 RDS 알람 처리 부분
            !data?.groupId.isNullOrEmpty() && response.getrCode() == "RET31413" -> {
                // The returns leave invoke directly. Priority is snackbar, then RDS popup or
                // improved popup, then the generic alarm; for example, data with both
                // thresholdSnackBar and rdsPopup yields the snackbar.
                when {
                    data?.thresholdSnackBar != null ->
                        return Single.just(Response.ShowCheckoutRetailThresholdSnackBar(data))
                    data?.rdsPopup != null || data?.isImprovedPopup == true ->
                        return Single.just(Response.ShowCheckoutRetailRDSAlarm(data))
                    else ->
                        return Single.just(Response.ShowCheckoutRetailAlarmNew(data))
                }
            }
            else -> {
                Single.just(Response.HandleInvalid(response))
            }
        }
    }

    /**
     * Walks postData["data"]["vendorItems"] and sets enableGiftWrapping on each element that is a
     * Gson LinkedTreeMap. Any missing key or other type at any level is skipped silently. The maps
     * are changed in place, so the caller's postData carries the update.
     */
    private fun enableGiftWrappingInVendorItems(postData: Map<String, Any>?) {
        ((postData?.get("data") as? Map<*, *>)?.get("vendorItems") as? List<*>)?.forEach {
            (it as? LinkedTreeMap<String, Any>)?.put(
                "enableGiftWrapping", cartPaginationRepository.isGiftWrappingOptionSelected
            )
        }
    }

    /**
     * The value is read from the repository on each call, so the interstitial gets the selection
     * as it stands when invoke runs.
     */
    fun isGiftWrappingOptionSelected(): Boolean = cartPaginationRepository.isGiftWrappingOptionSelected
}
