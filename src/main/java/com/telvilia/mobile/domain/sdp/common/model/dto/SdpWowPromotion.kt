/*
 * Carries a promotion block as text-attribute lists for title, subtitle and tags, plus an optional
 * border style, more-link and logging; every field is nullable and has no default.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.DTO

data class SdpWowPromotion(
        val title: List<TextAttributeVO>?,
        val subTitle: List<TextAttributeVO>?,
        val tags: List<TextAttributeVO>?,
        val borderStyle: StyleVO?,
        val moreLink: LinkUrlVO?,
        val logging: LoggingVO?
):DTO
