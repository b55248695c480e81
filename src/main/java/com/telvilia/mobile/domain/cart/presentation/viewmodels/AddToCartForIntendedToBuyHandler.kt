/*
 * Turns the result of adding an intended-to-buy item to the cart into one-shot Event values on the
 * view model's LiveData. On Success it posts a snackbar with a title and action text, and then
 * reloads the cart page. On Fail it posts a snackbar with only a title. Cancel changes nothing.
 * Each instance holds one click area and one item, so it reports on that request only.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.domain.contract.intendedtobuy.CartIntendedToBuyAddToCartUseCase
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyAddToCartClickArea
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO
import com.telvilia.mobile.domain.cart.dto.IntendedToBuySnackBarVO
import com.telvilia.mobile.foundation.arch.Event
import io.reactivex.rxjava3.functions.Consumer

/**
 * 관심상품 장바구니 담기 결과 핸들러
 */
internal class AddToCartForIntendedToBuyHandler(
    private val clickArea: IntendedToBuyAddToCartClickArea,
    private val model: CartPaginationViewModel,
    private val itemVo: IntendedToBuyItemVO
) : Consumer<CartIntendedToBuyAddToCartUseCase.Result> {

    override fun accept(t: CartIntendedToBuyAddToCartUseCase.Result) = handleAddToCartResult(t)

    private fun handleAddToCartResult(result: CartIntendedToBuyAddToCartUseCase.Result) {
        when (result) {
            is CartIntendedToBuyAddToCartUseCase.Result.Success -> {
                // Only clicks from BOTTOM_SHEET also emit the rocket snackbar with the item; every
                // click area gets the generic snackbar below.
                if (clickArea == IntendedToBuyAddToCartClickArea.BOTTOM_SHEET) {
                    model.rocketSnackbarLiveData.value = Event(itemVo)
                }
                val title = model.resourceWrapper.getString(R.string.cart_add_item_snack_info_message)
                val actionText = model.resourceWrapper.getString(R.string.cart_add_item_snack_action_message)
                model.intendedToBuySnackBarLiveData.value = Event(
                    IntendedToBuySnackBarVO(title, actionText, clickArea)
                )
                // The page reload happens only on Success, after both snackbar events are posted.
                model.reloadCartPage()
            }
            is CartIntendedToBuyAddToCartUseCase.Result.Cancel -> {
                // no-op
            }
            is CartIntendedToBuyAddToCartUseCase.Result.Fail -> {
                // The failure title comes from another module's R class, and the action text is
                // null, unlike on Success.
                val title = model.resourceWrapper.getString(
                    com.telvilia.mobile.domain.sdp.interfaces.R.string.snack_bar_temp_error_message
                )
                model.intendedToBuySnackBarLiveData.value = Event(
                    IntendedToBuySnackBarVO(title, null, clickArea)
                )
            }
        }
    }
}
