/*
 * A checkout bottom button with its flex weight, which defaults to 1.0 when not given.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.foundation.dto.VO

data class CheckoutBottomButtonItem(
        val button: ButtonVO? = null,
        val weight: Float = 1.0f, // button의 flex weight
) : VO
