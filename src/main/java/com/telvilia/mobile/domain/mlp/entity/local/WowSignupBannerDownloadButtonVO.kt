/*
 * Label text and logging data for the download button that both signup banner coupon value objects
 * may hold.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class WowSignupBannerDownloadButtonVO(
        val label: List<TextAttributeVO>? = null,
        val logging: LoggingVO? = null
) : VO
