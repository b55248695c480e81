/*
 * Carries one creative's title, subtitle and button text attributes, sponsored block, image,
 * landing target, logging and display map, all nullable.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO
import java.util.HashMap

/**
 * Only type is a var, so it can be changed after construction.
 */
data class CreativeVO(
    var type: String?,
    val titleAttr: List<TextAttributeVO>?,
    val subTitleAttr: List<TextAttributeVO>?,
    val buttonTextAttr: List<TextAttributeVO>?,
    val sponsored: SponsoredVO?,
    val image: ImageVO?,
    val landingType: String?,
    val landingUrl: String?,
    val logging: LoggingVO?,
    val displayItem: HashMap<String, Any>?
): VO
