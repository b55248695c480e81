/*
 * Popup payload that adds a nullable list of coupon info entries to PopupTemplateVO; the list is
 * null when none is supplied.
 */
package com.telvilia.mobile.domain.cart.common.dto

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.dto.widget.CouponInfoVO
import com.telvilia.mobile.foundation.dto.VO

data class CartDiscountCouponPopupVO(
        val couponInfoList: List<CouponInfoVO>? = null
) : PopupTemplateVO(), VO
