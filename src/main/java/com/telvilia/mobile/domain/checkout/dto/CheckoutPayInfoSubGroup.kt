/*
 * Nests other CheckoutSubData items as a group under one ViewStyle; both properties are nullable,
 * but neither has a default.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_PAYINFO_GROUP_SUB")
data class CheckoutPayInfoSubGroup(
    val itemList: List<CheckoutSubData>?,        // 서브 컴포넌트
    val style: ViewStyle?
) : CheckoutSubData(), VO
