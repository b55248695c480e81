/*
 * Carries an installment month count, a per-month price, an optional card company name and
 * rich-text price items; both numbers default to zero.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class FreeInstallmentPriceInfoVO(
    val installMonth: Int = 0,
    val installPricePerMonth: Int = 0,
    val creditCardCompanyName: String? = null,
    val priceAreaRichText: List<RichTextItemVO<*>>? = null
) : VO
