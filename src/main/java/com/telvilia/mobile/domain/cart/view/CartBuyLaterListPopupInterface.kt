/*
 * View contract of CartBuyLaterListPopup for its presenter. It covers filling items, header and
 * count text, check-all and progress state, and the empty state, plus toasts, messages and
 * closing, either now or delayed.
 */
package com.telvilia.mobile.domain.cart.view

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem
import com.telvilia.mobile.foundation.mvp.MvpView

interface CartBuyLaterListPopupInterface : MvpView {
    fun showItems(itemList: List<CartBuyLaterPopupItem>?)

    fun setProgressVisible(visible: Boolean)

    fun setHeaderText(textList: List<TextAttributeVO>?)

    fun setCountText(countText: List<TextAttributeVO>?)

    fun setCheckAll(isChecked: Boolean)

    fun updateEmptyState(isEmpty: Boolean)

    fun dismissDelayed()

    fun showToast(msg: String?)

    fun dismiss()

    fun showSelectOneMessage()
}
