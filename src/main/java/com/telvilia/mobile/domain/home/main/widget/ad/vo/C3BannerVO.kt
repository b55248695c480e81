/*
 * One banner's content: styled title and subtitle as text attribute lists, main image, target url
 * and logging data; each field may be null.
 */
package com.telvilia.mobile.domain.home.main.widget.ad.vo

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

class C3BannerVO(
    val title: List<TextAttributeVO>?,
    val subTitle: List<TextAttributeVO>?,
    val mainImage: ImageVO?,
    val url: String?,
    val logging: LoggingVO?
) : VO
