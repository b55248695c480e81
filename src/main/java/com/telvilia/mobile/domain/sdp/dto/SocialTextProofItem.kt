/*
 * Bundles an optional image, rich-text segments, a bounced flag, logging data and a background
 * colour string for one item.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field may be omitted, but bounced falls back to false rather than null.
 */
data class SocialTextProofItem(
        val image: ImageVO? = null,
        val text: List<RichTextItemVO<*>>? = null,
        val bounced: Boolean = false,
        val logging: LoggingVO? = null,
        val backgroundColor: String? = null
) : VO
