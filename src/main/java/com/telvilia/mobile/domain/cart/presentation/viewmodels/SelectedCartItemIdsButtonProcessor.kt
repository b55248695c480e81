/*
 * Feeds the inherited system-alert button processing with the view model's selected cart item IDs,
 * read from model.model on every call rather than captured once.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import com.telvilia.mobile.domain.cart.business.limit.presentation.view.util.CartSystemAlertButtonProcessor

/**
 * 선택된 장바구니 아이템 ID 처리 프로세서
 */
internal class SelectedCartItemIdsButtonProcessor(
    private val model: CartPaginationViewModel
) : CartSystemAlertButtonProcessor() {

    override fun getSelectedCartItemIds(): Collection<String> {
        return model.model.selectedCartItemIds
    }
}
