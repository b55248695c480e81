/*
 * Groups nullable CheckoutSubData items with a style; being CheckoutSubData itself, groups can
 * nest.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.foundation.dto.VO

data class CheckoutPayInfoSubGroup (val itemList: List<CheckoutSubData>?, val style: ViewStyle?): CheckoutSubData(), VO
