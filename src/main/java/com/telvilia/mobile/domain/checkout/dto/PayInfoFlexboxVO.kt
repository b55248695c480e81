/*
 * Holds an optional flexbox layout and padding for a checkout pay-info item. Both default to null,
 * so an empty instance is valid.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_PAYINFO_FLEXBOX")
data class PayInfoFlexboxVO (
        val flexBox: FlexBoxVO? = null,
        val padding: MarginVO? = null
) : CheckoutSubData(), VO
