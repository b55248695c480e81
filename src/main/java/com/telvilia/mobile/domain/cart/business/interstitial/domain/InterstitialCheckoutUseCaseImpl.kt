/*
 * Checks out the interstitial's selected items, reading the selection, checkout URL and flags from
 * repository.listModel. Two local checks run first and return without a request: an empty
 * selection, then a missing URL. Each is also logged as an unavailable event. Otherwise the code
 * may mark bsIsShowed on the list model and then sends requestCheckout. It maps the response to
 * Success, CheckoutThresholdFail or an Error whose fatal flag comes from the stored
 * fatalErrorCodes.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.cart.available.CartAvailabelityLogger
import com.telvilia.mobile.domain.cart.business.interstitial.data.repository.CartReminderRepository
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO
import com.telvilia.mobile.foundation.util.StringUtil
import io.reactivex.rxjava3.core.Single

class InterstitialCheckoutUseCaseImpl(
        private val repository: CartReminderRepository,
        private val crashlyticsWrapper: CrashlyticsWrapper
) : InterstitialCheckoutUseCase {

    override operator fun invoke(bsIsShowed: Boolean): Single<InterstitialCheckoutUseCase.Result> {

        val checkoutUrl: String? = repository.listModel.checkoutUrl
        val markedItems: List<String>? = repository.listModel.fatalErrorCodes
        val selectionChanged: Boolean = repository.listModel.selectionChanged ?: false
        val onServer: Boolean = repository.listModel.onServer
        // Keeps selection order and drops repeated ids.
        val selectedItemsId = LinkedHashSet<Long>()

        // Items with a null cartItemId are skipped, so a selection made only of such items counts
        // as empty below.
        repository.listModel.cartFreshReco?.selectedItems?.forEach { item: CartInterstitialItemVO ->
            item.cartItemId?.let {
                selectedItemsId.add(it)
            }
        }

        // Checked before the URL, so an empty selection reports SelectedOneLeastToast even when
        // the URL is also missing.
        if (selectedItemsId.isEmpty()) {
            CartAvailabelityLogger.logUnavailableEvent(CspUnavailableEvent.EventType.ACTIONABLE, "interstitialCheckout", "cartInterstitialNoSelectItems", pageName = "CartReminderActivity")
            return Single.just(InterstitialCheckoutUseCase.Result.SelectedOneLeastToast)
        }

        if (checkoutUrl.isNullOrEmpty()) {
            CartAvailabelityLogger.logUnavailableEvent(CspUnavailableEvent.EventType.ACTIONABLE, "interstitialCheckout", "cartInterstitialNoneCheckoutUrl", pageName = "CartReminderActivity")
            return Single.just(InterstitialCheckoutUseCase.Result.Fail(false))
        }

        // The mark is written before the request, so it stays set even if checkout then fails.
        if (bsIsShowed) {
            repository.listModel.markBsShowed(true)
        }

        // Stays null when bsIsShowed is false, so the request carries bsSingleItem only after the
        // mark above.
        var bsSingleItem: Boolean? = null
        if (bsIsShowed) {
            bsSingleItem = repository.listModel.bsSingleItem
        }

        return repository.requestCheckout(checkoutUrl, selectedItemsId, selectionChanged, bsSingleItem, onServer)
                .flatMap { data: JsonValidateCartDTO ->

                    // 체크아웃 성공시
                    return@flatMap if (data.isSuccess) {
                        val entitySize = repository.listModel.cartFreshReco?.entityList?.size ?: 0
                        Single.just(InterstitialCheckoutUseCase.Result.Success(data, repository.listModel.cartFreshReco?.orderMapping, entitySize))

                        // 체크아웃 기준 미충족
                    } else if (data.rCode == "RET31413") {
                        Single.just(InterstitialCheckoutUseCase.Result.CheckoutThresholdFail(data = data))

                        // 기타 체크아웃 실패
                    } else {
                        // Starts non-fatal with an empty message; both fields are var, so the
                        // steps below overwrite them.
                        val e = InterstitialCheckoutUseCase.Result.Error(false, "")
                        // If the code is RET0000 but isSuccess was false, the message stays empty
                        // and nothing is logged here. Otherwise a non-empty rMessage replaces it,
                        // and an empty one is reported to Crashlytics.
                        if ("RET0000" != data.rCode) {
                            if (StringUtil.isEmpty(data.rMessage)) {
                                crashlyticsWrapper.logException(Exception("Response no rMessage to show"))
                            } else {
                                e.rMessage = data.rMessage
                            }
                        }

                        // For example, if fatalErrorCodes holds the response's rCode, isFatal
                        // becomes true; a null list leaves it false.
                        markFatalIfListed(markedItems, data, e)

                        // Every response reaching this branch is logged both as an exception and
                        // as an apiError unavailable event, fatal or not.
                        crashlyticsWrapper.logException(Exception("checkout failed, reason: ${data.rCode}, ${data.rMessage}"))
                        CartAvailabelityLogger.logUnavailableEvent(CspUnavailableEvent.EventType.ACTIONABLE, "interstitialCheckout", "cartInterstitialRequestCheckoutError", "checkout failed, reason: ${data.rCode}, ${data.rMessage}", errorType = "apiError", pageName = "CartReminderActivity")

                        Single.just(e)
                    }
                }
    }

    // Marks the error fatal when its result code is one of the listed codes
    private fun markFatalIfListed(markedItems: List<String>?, data: JsonValidateCartDTO?, e: InterstitialCheckoutUseCase.Result.Error) {
        // Overwrites isFatal outright; null data or a null list yields false.
        e.isFatal = markedItems?.contains(data?.rCode) ?: false
    }
}
