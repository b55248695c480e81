/*
 * Models a notice made of styled text, optionally paired with a help icon and guide content.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field is nullable, so a notice may lack its text, style, icon or guide.
 */
data class AttributeNoticeVO(
        val text: List<TextAttributeVO>?,
        val style: StyleVO?,
        val helpIcon: SdpResourceVO?,
        val guideInfo: AttributeGuideInfoVO?
): VO
