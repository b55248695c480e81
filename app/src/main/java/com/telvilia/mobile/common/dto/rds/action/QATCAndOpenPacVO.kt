/*
 * Combines add-to-cart data, an OpenPacVO and a noValidationsForAddToCart flag. The nullable
 * Boolean can also be left unset.
 */
package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.front.datamodel.common.definition.action.AddToCartVO
import com.telvilia.mobile.foundation.dto.VO

data class QATCAndOpenPacVO(
        val addCartData: AddToCartVO? = null,

        val openPac: OpenPacVO? = null,

        val noValidationsForAddToCart: Boolean? = null
) : VO
