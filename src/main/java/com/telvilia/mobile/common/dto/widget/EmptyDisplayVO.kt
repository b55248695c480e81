/*
 * Holds the optional parts of an empty-state display: an image, main and secondary message text
 * runs, a link to more content and logging data.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.foundation.dto.VO

data class EmptyDisplayVO(
        val image: ImageVO? = null,
        val message: List<TextAttributeVO>? = null,
        val subMessage: List<TextAttributeVO>? = null,
        val moreLink: LinkUrlVO? = null,
        val logging: LoggingVO? = null
) : VO
