package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * 바텀시트 데이터 조회 실패 에러 핸들러
 */
internal object BottomSheetDataErrorHandler : Consumer<Throwable> {

    /**
     * Passed as an onError consumer, so bottom sheet data failures leave the UI unchanged.
     */
    override fun accept(t: Throwable) = handleError(t)

    private fun handleError(e: Throwable) {
        // 에러 무시
    }
}
