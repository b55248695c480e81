/*
 * Pairs nullable rows of rich text with a nullable rolling animation; neither has a default, so
 * both must be passed.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.commonui.promotionheader.dto.RollingAnimation

data class RollingTextVO(
    val textList: List<List<RichTextItemVO<*>>>?,
    val rollingAnimation: RollingAnimation?
) : BaseItemDTO()
