/*
 * RxJava error Consumer for rocket market item changes. A CartApiError.DataNotAvailable with a
 * non-null snackbar posts that snackbar, wrapped in Event, to the view model's loginLiveData.
 * Every error, of any type, then reloads the cart page.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.domain.cart.data.exception.CartApiError
import com.telvilia.mobile.foundation.arch.Event
import io.reactivex.rxjava3.functions.Consumer

/**
 *  로켓마켓 상품 변경 처리 중에 예외 상황이 발생했을 때 사용되는 error handler 입니다.
 */

class SubmitRocketMarketItemChangeErrorHandler(
    private val snackbar: SnackbarVO?,
    private val viewModel: CartPaginationViewModel
) : Consumer<Throwable> {

    @Throws(Exception::class)
    override fun accept(t: Throwable) = handleError(t)

    fun handleError(error: Throwable) {
        if (error is CartApiError.DataNotAvailable) {
            if (snackbar != null) {
                viewModel.loginLiveData.value = Event(snackbar)
            }
        }
        viewModel.reloadCartPage()
    }
}
