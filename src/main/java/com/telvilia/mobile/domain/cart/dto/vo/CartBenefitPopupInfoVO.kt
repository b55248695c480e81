/*
 * Data holder for a cart benefit popup: rich-text title and icon, a CartBenefitVO list, style and
 * logging, each nullable with a null default.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class CartBenefitPopupInfoVO(
    val benefitTitle: List<RichTextItemVO<*>>? = null,
    val benefitList: List<CartBenefitVO>? = null,
    val benefitIcon: List<RichTextItemVO<*>>? = null,
    val style: StyleVO? = null,
    val logging: LoggingVO? = null
) : VO
