/*
 * Carries one optional cart item id, which defaults to null when omitted.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.mobile.foundation.dto.VO

data class ViewProductOnCartPromotionBannerActionDataVO(
    val cartItemId: Long? = null,
) : VO
