/*
 * Reacts to a failed almost-out-of-stock data submission as an RxJava Consumer<Throwable>, with
 * accept handing the error to handleError. Every error ends in reloadCartPage on the view model.
 * Only CartApiError.DataNotAvailable first runs the banner reset and snackbar steps.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.domain.cart.data.exception.CartApiError
import com.telvilia.mobile.domain.cart.presentation.viewstate.AlmostOosBottomSheetViewState
import com.telvilia.mobile.foundation.arch.Event
import io.reactivex.rxjava3.functions.Consumer

/**
 * 품절 임박 데이터 제출 중에 예외 상황이 발생했을 때 사용되는 error handler 입니다.
 */
class SubmitAlmostOosDataErrorHandler(
    private val pageReloadCause: String?,
    private val viewModel: CartPaginationViewModel,
    private val snackbar: SnackbarVO?
) : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(t: Throwable) = handleError(t)

    fun handleError(error: Throwable) {
        if (error is CartApiError.DataNotAvailable) {
            // The banner reset needs both this reload cause and a current banner whose viewType is
            // TYPE_SOLD_OUT_SOON; a null banner fails the check.
            if (pageReloadCause == AlmostOosBottomSheetViewState.PAGE_RELOAD_CAUSE_SOON_TO_END_PROMOTION_BANNER) {
                val banner = viewModel.model.cartPromotionBanner
                if (banner?.viewType == "TYPE_SOLD_OUT_SOON") {
                    viewModel.updateCartPromotionBannerDataWithDefaults(null, true)
                }
            }
            if (snackbar != null) {
                viewModel.loginLiveData.value = Event(snackbar)
            }
        }
        viewModel.reloadCartPage()
    }
}
