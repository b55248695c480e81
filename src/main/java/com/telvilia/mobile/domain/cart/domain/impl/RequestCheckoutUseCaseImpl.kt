/*
 * Decides what a checkout tap leads to: the wow benefit bottom sheet, a no-selection notice, a
 * login request, or a server validation of the chosen items. invoke runs these checks in a fixed
 * order. The benefit gate runs only when checkWowBenefit is false, and it reads the dialog data
 * from the cart repository and the per-member opt-out times from shared preferences. Next come the
 * selection check and the login check. For a logged-in user it builds a CheckoutPayload and calls
 * the checkout repository with either the reminder-free URL or the regular validation URL. It then
 * maps success and the known cart errors to Response values.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import android.text.format.DateUtils

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.CampaignLogHelper
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.domain.cart.available.CartAvailabelityLogger
import com.telvilia.mobile.domain.cart.business.interstitial.data.repository.WowCardIssuanceRepository
import com.telvilia.mobile.domain.cart.business.interstitial.util.InterstitialLandingHelperInternal
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.data.exception.CartApiError
import com.telvilia.mobile.domain.cart.data.repository.CheckoutRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.data.sharedpref.CartSharedPref
import com.telvilia.mobile.domain.cart.domain.contract.RequestCheckoutUseCase
import com.telvilia.mobile.domain.cart.dto.vo.ProductItemInfo
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.foundation.util.isNullOrEmpty

import io.reactivex.rxjava3.core.Single

import java.util.concurrent.TimeUnit

class RequestCheckoutUseCaseImpl(
    private val cartPaginationRepository: ICartUseCaseRepository,
    private val checkoutRepository: CheckoutRepository,
    private val deviceUser: DeviceUser,
    private val cartUrlMigrateUtil: CartUrlMigrateUtil,
    private val wowCardIssuanceRepository: WowCardIssuanceRepository,
    private val currentTimeProvider: CurrentTimeProvider
) : RequestCheckoutUseCase {

    override operator fun invoke(
        loggingInteractor: CartLoggingInteractor?,
        items: List<ProductItemInfo>?,
        isError: Boolean?,
        skipReminder: Boolean?,
        checkWowBenefit: Boolean?,
        isSelectAll: Boolean,
        isSubscriptionCheckout: Boolean
    ): Single<RequestCheckoutUseCase.Response> {
        // checkWowBenefit가 false인 경우 와우 혜택 바텀시트 노출 여부를 판단.
        if (checkWowBenefit == false) {
            val easyOptIn = cartPaginationRepository.wowBenefitDialogData
            // Tracking is sent before any of the checks below, so it fires even when the sheet
            // ends up not being shown.
            ComponentLogFacade.sendAbTrackings(easyOptIn?.bottomSheetLiveLog)

            val easyOptOut1DayStartSync = CartSharedPref.getCartEasyOptOut1dayStartTime(deviceUser.memberSrl)
            // The 1-day opt-out counts only on the same calendar day as its stored start time.
            val easyOptOutCheckedAt1Day = DateUtils.isToday(easyOptOut1DayStartSync)
            val easyOptOut7DayStartSync = CartSharedPref.getCartEasyOptOut7dayStartTime(deviceUser.memberSrl)
            // Whole elapsed days are compared, so a start time 7 days and 1 hour ago gives toDays
            // = 7 and counts as expired.
            val easyOptOutCheckedAt7Day = (TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - easyOptOut7DayStartSync) >= 7)
            if (cartPaginationRepository.wowBenefitDialogData?.needToShow == true) {
                // With neither footer flex box, the web view popup helper decides. A null return
                // falls through to the selection and login checks instead of returning.
                if (cartPaginationRepository.wowBenefitDialogData?.sduiFooterFlexBox == null &&
                    cartPaginationRepository.wowBenefitDialogData?.footerFlexBox == null
                ) {
                    val webViewPopupResponse = checkWowBenefitWebViewPopup()
                    if (webViewPopupResponse != null) {
                        return webViewPopupResponse
                    }
                } else if (cartPaginationRepository.wowBenefitDialogData?.bottomSheetType != null) {
                    // The expiry is looked up by member and exposure strategy id, with an empty id
                    // when there is none. The sheet shows once that expiry is earlier than now.
                    val wowCardIssuanceExpireTime = wowCardIssuanceRepository.getWowCardIssuanceExpireTime(
                        deviceUser.memberSrl, cartPaginationRepository.wowBenefitDialogData?.uncheckedExposureStrategy?.id
                            ?: ""
                    )
                    if (wowCardIssuanceExpireTime < currentTimeProvider.getCurrentTimeMillis()) {
                        return Single.just(RequestCheckoutUseCase.Response.ShowWowBenefitBottomSheet)
                    }
                } else {
                    // Negative start times mean no opt-out was stored, so the sheet shows when
                    // both are unset. A positive 7-day time takes precedence over the 1-day one. A
                    // value of exactly 0 matches no branch, and checkout then proceeds without the
                    // sheet.
                    if (easyOptOut1DayStartSync < 0 && easyOptOut7DayStartSync < 0) {
                        return Single.just(RequestCheckoutUseCase.Response.ShowWowBenefitBottomSheet)
                    } else if (easyOptOut7DayStartSync > 0) {
                        if (easyOptOutCheckedAt7Day) {
                            return Single.just(RequestCheckoutUseCase.Response.ShowWowBenefitBottomSheet)
                        }
                    } else if (easyOptOut1DayStartSync > 0 && !easyOptOutCheckedAt1Day) {
                        return Single.just(RequestCheckoutUseCase.Response.ShowWowBenefitBottomSheet)
                    }
                }
            }
        }

        // 주문 상품이 선택되지 않을경우
        if (cartPaginationRepository.getSelectedItemCount() <= 0
            && (items == null || (items.isEmpty() || !isSelectAll))
        ) {
            return Single.just(RequestCheckoutUseCase.Response.NoSelectedItems)
        }

        // 로그인 아닌 상태에서 결제 클릭한 경우.
        return if (deviceUser.isCoupangLogin) {
            val shouldShowLanding = InterstitialLandingHelperInternal.shouldShowLanding()
            // Either suppression source, or an explicit skipReminder of true, routes the request
            // to the reminder-free validation URL.
            val landingSuppressed = cartPaginationRepository.wowBenefitDialogData?.withoutReminder ?: false ||
                    InterstitialLandingHelperInternal.isLandingSuppressed()
            val skipAddingReminder = skipReminder != null && skipReminder
            val checkoutRemain = landingSuppressed || skipAddingReminder
            // Ids come from the passed items when isError is true or select-all is on; otherwise
            // the repository's current selection is used.
            val selectedCartItemIds = if (isError != null && isError == true || isSelectAll)
                covertToCartItemIds(items)
            else
                cartPaginationRepository.getSelectedCartItemIds()
            val params = RequestPaginationParams.CheckoutPayload(
                selectedCartItemIds,
                !shouldShowLanding,
                cartPaginationRepository.getWowSignUpSourcePage(),
                if (!isSubscriptionCheckout) getGiftInfo() else false,
                cartPaginationRepository.getCartId(), isSelectAll, isSubscriptionCheckout,
                cartPaginationRepository.isSelectedWowSignupNudge,
                cartPaginationRepository.isEnableFreeInstallmentOption
            )

            // Both branches map responses and errors the same way and differ only in the URL they
            // call.
            return if (checkoutRemain) {
                checkoutRepository.invoke(
                    loggingInteractor?.buildInterceptorForTti(
                        CartLoggingInteractor.TtiType.FETCH_ORDER
                    ),
                    params,
                    buildValidItemUrl(cartPaginationRepository.cartPageVO?.apiInfo?.validItemWithoutReminderUrl)
                )
                    .flatMap {
                        Single.just<RequestCheckoutUseCase.Response>(
                            RequestCheckoutUseCase.Response.PurchaseVerified(
                                it
                            )
                        )
                    }
                    .onErrorResumeNext {
                        // A network error is logged and becomes PurchaseVerifiedError. A cart
                        // invalidation becomes ReloadCart with an empty code fallback. Any other
                        // error reaches the caller as a failed Single.
                        if (it is CartApiError.NetworkError) {
                            CartAvailabelityLogger.safeActionForThrowable(it) {
                                logCheckoutError(
                                    it
                                )
                            }
                            Single.just(RequestCheckoutUseCase.Response.PurchaseVerifiedError)
                        } else if (it is CartApiError.CartInvalidateError) {
                            Single.just(
                                RequestCheckoutUseCase.Response.ReloadCart(
                                    it.code ?: "",
                                    it.message
                                )
                            )
                        } else {
                            Single.error(it)
                        }
                    }
            } else {
                // Falls back to the migrated default path when the page gives no validation URL.
                // Campaign parameters are appended in the same way as in buildValidItemUrl.
                val validItemUrl = cartPaginationRepository.cartPageVO?.apiInfo?.validItemUrl
                    ?: cartUrlMigrateUtil.choose("/api/cart/v2/validItems")
                checkoutRepository.invoke(
                    loggingInteractor?.buildInterceptorForTti(
                        CartLoggingInteractor.TtiType.FETCH_ORDER
                    ),
                    params,
                    validItemUrl + CampaignLogHelper.getCampaignParams(hasCheckoutQueryParam(validItemUrl), true)
                )
                    .flatMap {
                        Single.just<RequestCheckoutUseCase.Response>(
                            RequestCheckoutUseCase.Response.PurchaseVerified(
                                it
                            )
                        )
                    }
                    .onErrorResumeNext {
                        if (it is CartApiError.NetworkError) {
                            CartAvailabelityLogger.safeActionForThrowable(it) {
                                logCheckoutError(
                                    it
                                )
                            }
                            Single.just(RequestCheckoutUseCase.Response.PurchaseVerifiedError)
                        } else if (it is CartApiError.CartInvalidateError) {
                            Single.just(
                                RequestCheckoutUseCase.Response.ReloadCart(
                                    it.code ?: "",
                                    it.message
                                )
                            )
                        } else {
                            Single.error(it)
                        }
                    }
            }
        } else {
            Single.just(RequestCheckoutUseCase.Response.RequestLogin)
        }
    }

    // 웹뷰 팝업 대상이면 팝업 시작 시간에 따라 바텀시트 노출 여부를 판단, 노출하지 않으면 null
    fun checkWowBenefitWebViewPopup(): Single<RequestCheckoutUseCase.Response>? {
        // Returns null only for a web view target with a non-empty popup URL whose stored start
        // time is non-negative and not earlier than now. For example, a stored time in the future
        // gives null, and a stored 0 shows the sheet. Every other case shows the sheet.
        if (cartPaginationRepository.wowBenefitDialogData?.webViewTarget == true &&
            !cartPaginationRepository.wowBenefitDialogData?.popupWebViewUrl.isNullOrEmpty()
        ) {
            val loyaltyPopupStartTime = CartSharedPref.getCartLoyaltyPopupStartTime(deviceUser.memberSrl)
            if (loyaltyPopupStartTime < 0) {
                return Single.just(RequestCheckoutUseCase.Response.ShowWowBenefitBottomSheet)
            }
            if (System.currentTimeMillis() - loyaltyPopupStartTime > 0) {
                return Single.just(RequestCheckoutUseCase.Response.ShowWowBenefitBottomSheet)
            }
            return null
        }
        return Single.just(RequestCheckoutUseCase.Response.ShowWowBenefitBottomSheet)
    }

    /**
     * Records an actionable unavailable event for the checkout action, carrying the exception
     * message and tagged as an API error.
     */
    private fun logCheckoutError(e: Throwable) {
        CartAvailabelityLogger.logUnavailableEvent(CspUnavailableEvent.EventType.ACTIONABLE, "cartCheckout", "cartRequestCheckoutError", e.message, errorType = "apiError")
    }

    private fun buildValidItemUrl(url: String?): String {
        // A null or empty reminder-free URL falls back through the same chain as the regular path,
        // so the request always has a target.
        val validItemUrl = if (url == null || url.length == 0) {
            cartPaginationRepository.cartPageVO?.apiInfo?.validItemUrl
                ?: cartUrlMigrateUtil.choose("/api/cart/v2/validItems")
        } else {
            url
        }
        return validItemUrl + CampaignLogHelper.getCampaignParams(hasCheckoutQueryParam(validItemUrl), true)
    }

    /**
     * Null entries are skipped and a null cartItemId becomes 0. Because the result is a set,
     * duplicates collapse, so two items without ids give a single 0.
     */
    private fun covertToCartItemIds(items: List<ProductItemInfo?>?): Set<Long> {
        val result = mutableSetOf<Long>()
        items?.let { list ->
            list.forEach {
                it?.let { item ->
                    result.add(item.cartItemId ?: 0L)
                }
            }
        }
        return result
    }

    fun hasCheckoutQueryParam(url: String): Boolean {
        // Plain substring matching over the whole URL, path included. The result tells
        // getCampaignParams whether the URL already carries checkout parameters.
        return url.contains("requestFromPage") || url.contains("hasPacSavingAmount")
    }

    fun getGiftInfo(): Boolean {
        return cartPaginationRepository.isGiftWrappingOptionSelected
    }

}
