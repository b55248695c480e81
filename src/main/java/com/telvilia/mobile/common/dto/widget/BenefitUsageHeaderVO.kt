/*
 * Data for a benefit-usage widget header: titles, right-hand text, expressions, an optional
 * button, click-up and click-down images, and logging data, every field nullable.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class BenefitUsageHeaderVO(
    val titleList: List<BenefitUsageTitleVO>?,
    val rightTextList: List<TextAttributeVO>?,
    val multiExpressions: List<ExpressionVO>?,
    val button: ContainerButtonVO?,
    val clickUpImage: ImageVO?,
    val clickDownImage: ImageVO?,
    val logging: LoggingVO?
) : VO
