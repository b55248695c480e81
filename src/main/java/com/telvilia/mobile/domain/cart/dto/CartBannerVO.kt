/*
 * Banner header content pairing an optional image with optional click info, always typed
 * RowType.BANNER.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.widget.ClickableInfo
import com.telvilia.mobile.common.dto.widget.ImageVO

data class CartBannerVO (
        val image: ImageVO?,
        val clickableInfo: ClickableInfo?
) : HeaderContent() {
    override val type: RowType = RowType.BANNER
}
