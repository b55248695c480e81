/*
 * Holds a notice's text, style, help icon and guide info, all nullable, so any of them may be
 * absent.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class AttributeNoticeVO(
        val text: List<TextAttributeVO>?,
        val style: StyleVO?,
        val helpIcon: SdpResourceVO?,
        val guideInfo: AttributeGuideInfoVO?
): VO
