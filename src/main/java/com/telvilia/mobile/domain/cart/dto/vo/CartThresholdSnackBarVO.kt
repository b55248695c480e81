package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.dto.CartProgressBarItem
import com.telvilia.mobile.foundation.dto.VO

/**
 * 스낵바에 대한 data 정보를 전달할 vo
 */
class CartThresholdSnackBarVO(
        var progressVO: CartProgressBarItem? = null,
        val image: ImageVO? = null,
        val descriptions: List<TextAttributeVO>? = null,
        val logging: LoggingVO? = null
) : VO
