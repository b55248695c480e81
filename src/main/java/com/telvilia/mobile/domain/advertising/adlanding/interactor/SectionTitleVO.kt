/*
 * Section title built from text attribute pieces, a style and optional logging data.
 */
package com.telvilia.mobile.domain.advertising.adlanding.interactor

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Only logging defaults to null; titleAttr and style default to empty instances.
 */
data class SectionTitleVO (
    val titleAttr : List<TextAttributeVO> = arrayListOf(),
    val style: StyleVO = StyleVO(),
    val logging: LoggingVO? = null
) : VO
