/*
 * Runs after a Fbi add-to-cart response arrives. If the constructor flag asks for it, the widget
 * is deleted first. A Data response then drives a page reload using its refresh flag and section
 * index. Other response variants reload nothing.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import com.telvilia.mobile.domain.cart.domain.contract.fbi.RequestFbiSectionInfoUseCase
import io.reactivex.rxjava3.functions.Consumer

/**
 * FBI 장바구니 담기 성공 핸들러
 */
internal class FbiAddToCartSuccessHandler(
    private val shouldDeleteFbiWidget: Boolean,
    private val model: CartPaginationViewModel
) : Consumer<RequestFbiSectionInfoUseCase.Response> {

    override fun accept(t: RequestFbiSectionInfoUseCase.Response) = handleFbiSectionInfo(t)

    private fun handleFbiSectionInfo(data: RequestFbiSectionInfoUseCase.Response) {
        if (shouldDeleteFbiWidget) {
            // This runs before the response type is checked, so the widget is deleted even when no
            // Data arrives.
            model.useCaseProvider.deleteCartFbiWidgetUseCase.invoke(null)
        }

        if (data is RequestFbiSectionInfoUseCase.Response.Data) {
            model.reloadPageWithFlags(data.isNeedRefresh, data.sectionIndex)
        }
    }
}
