/*
 * Handles a successful almost-Oos submission in four steps. It may force-refresh the promotion
 * banner, then shows the optional snackbar. It then stores the response's merged nudge params on
 * the model and finally reloads the cart page.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.domain.cart.domain.contract.bottomSheet.CartSubmitAlmostOosUseCase
import com.telvilia.mobile.foundation.arch.Event

import io.reactivex.rxjava3.functions.Consumer

internal class SubmitAlmostOosDataConsumer(
    private val bannerType: String?,
    private val viewModel: CartPaginationViewModel,
    private val snackbar: SnackbarVO?
) : Consumer<CartSubmitAlmostOosUseCase.Response> {
    override fun accept(t: CartSubmitAlmostOosUseCase.Response) {
        // The forced refresh needs both conditions: the banner type SOON_TO_END_PROMOTION_BANNER
        // and a current banner whose view type is TYPE_SOLD_OUT_SOON. A null banner skips the
        // refresh.
        if (bannerType == "SOON_TO_END_PROMOTION_BANNER") {
            val cartPromotionBanner = viewModel.model.cartPromotionBanner
            if (cartPromotionBanner?.viewType == "TYPE_SOLD_OUT_SOON") {
                // first argument keeps its default value
                viewModel.updateCartPromotionBannerDataWithDefaults(forceRefresh = true)
            }
        }

        snackbar?.let {
            // The snackbar is delivered through loginLiveData; a null snackbar posts nothing.
            viewModel.loginLiveData.value = Event(it)
        }
        // A response with a null result passes null here.
        viewModel.model.updateMergedNudgeParams(t.result?.mergedNudgeParams)
        viewModel.reloadCartPage()
    }
}
