/*
 * Button data with two states: label, icon, action link and logging, plus downloadedLabel and
 * downloadedBackgroundColor; each label is a list of TextAttributeVO pieces.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CouponDownloadButton(
        val label: List<TextAttributeVO>? = null,
        val downloadedLabel: List<TextAttributeVO>? = null,
        val downloadedBackgroundColor: String? = null,
        val icon: ImageVO? = null,
        val actionLink: String? = null,
        val logging: LoggingVO? = null
) : VO
