/*
 * Carries a color option's text contents, its color chip entries and the inner and outline color
 * strings, all nullable as received.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 컬러 옵션 객체
 */

data class ColorOptionVO(val contents: List<TextAttributeVO>?,
                         val colorChipInfos: List<ColorChipInfoVO>?,
                         val innerLineColor: String?,
                         val outLineColor: String?) : VO {

    /**
     * Every field has a default, so a chip can be built with no arguments and is not
     * representative unless stated.
     */
    data class ColorChipInfoVO(val color: String? = null,
                               val requestUrl: String? = null,
                               val isRepresentative: Boolean = false,
                               val logging: LoggingVO? = null) : VO

}
