/*
 * Describes a top badge as an image, tooltip, badge text and logging data; every field defaults to
 * null, so a badge may carry only some parts.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ToolTip
import com.telvilia.mobile.foundation.dto.DTO

data class TopBadge(
        val badge: ProductDetailImage? = null,
        val tooltip: ToolTip? = null,
        val badgeText: List<TextAttributeVO>? = null,
        val logging: LoggingVO? = null
) : DTO
