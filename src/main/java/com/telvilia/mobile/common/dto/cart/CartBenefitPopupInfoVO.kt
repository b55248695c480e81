package com.telvilia.mobile.common.dto.cart

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 *
 * @param benefitTitle 팝업 타이틀
 */
data class CartBenefitPopupInfoVO(
        val benefitTitle: List<RichTextItemVO<*>>? = null,
        val benefitList: List<CartBenefitVO>? = null,
        val benefitIcon: List<RichTextItemVO<*>>? = null,
        val style: StyleVO? = null,
        val logging: LoggingVO? = null
) : VO
