/*
 * Pairs an optional image with a list of description text attributes; both default to null, so no
 * argument is required.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class CutoffDateInfoTooltipVO(val image: ImageVO? = null,
                                   val description: List<TextAttributeVO>? = null): VO
