/*
 * Header row wrapping a mutable, nullable progress bar item, typed PROGRESS_BAR_WITHOUT_ICON.
 */
package com.telvilia.mobile.domain.cart.dto

data class CartProgressRowWithoutIcon (
        var progress: CartProgressBarItem? = null
) : HeaderContent() {

    override fun getType(): RowType { return RowType.PROGRESS_BAR_WITHOUT_ICON }
}
