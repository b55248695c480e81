/*
 * Checkout sub-data model marked by SubData with its own type string, holding an optional flex box
 * and padding.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * applyWowCardBackground is a nullable Boolean that defaults to false, so readers must treat null
 * apart from false.
 */
@SubData(type = "CHECKOUT_PAYINFO_FLEXBOX_V2")
data class PayInfoFlexboxV2VO(
    val flexBox: FlexBoxVO? = null,
    val padding: MarginVO? = null,
    val applyWowCardBackground: Boolean? = false,
) : CheckoutSubData(), VO
