/*
 * Pairs an optional image with optional logging data in one immutable value compared by content.
 */
package com.telvilia.mobile.commonui.promotionheader.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class ImageButtonVO constructor(
    val image: ImageVO?,
    val logging: LoggingVO?
) : VO
