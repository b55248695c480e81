/*
 * Serializable value bundling title text pieces, an icon, a feedback URL and logging data.
 */
package com.telvilia.mobile.common.dto.product.attribute

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class SponsoredPropertiesVO(
        val title: List<TextAttributeVO>? = null,
        val icon: IconVO = IconVO(),
        val feedbackUrl: String = "",
        val logging: LoggingVO? = null
) : Serializable, VO {
    /**
     * Recomputed on each read as the first title entry's text, or empty when title is null or has
     * no entries.
     */
    val titleText : String
        get() = title?.getOrNull(0)?.text ?: ""
}
