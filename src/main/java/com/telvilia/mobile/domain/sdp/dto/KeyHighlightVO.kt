/*
 * Bundles highlight widget content with its animation, logging data, background image URL and
 * button visibility; all fields are nullable, defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class KeyHighlightVO(
    val content: UWidgetVO? = null,
    val animation: KeyHighlightAnimationVO? = null,
    val logging: LoggingVO? = null,
    val backgroundImageUrl: String? = null,
    val buttonVisibility: ButtonVisibilityConfig? = null
) : VO
