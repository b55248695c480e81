/*
 * Cart section wrapping one rotating banner VO, with its own view type and section type.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.cart.dto.vo.CartCarrotRotateBannerVO

data class CarrotRotateBannerSection (
    var vo: CartCarrotRotateBannerVO? = null
) : CartSection() {

    override val commonViewType: CommonViewType = CommonViewType.CARROT_ROTATE_BANNER_SECTION

    /**
     * One row when real content is present; zero when isPlaceholder() is true, so nothing renders.
     */
    override val numberOfItems: Int
        get() = if (!this.isPlaceholder()) 1 else 0

    override val type: SectionType = SectionType.CARROT_ROTATE_BANNER_SECTION
}
