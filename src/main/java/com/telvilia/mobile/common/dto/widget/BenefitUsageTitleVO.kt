/*
 * One benefit-usage title entry, holding its type, a text attribute list and an RDS tag string,
 * each nullable.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class BenefitUsageTitleVO(
    val type: BenefitUsageTitleType?,
    val textList: List<TextAttributeVO>?,
    val rdsTagText: String?
) : VO
