/*
 * Both lists are nullable but have no defaults, so each construction must pass content and
 * startIcons explicitly.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class PlanDetailDescriptionVO(
    val content: List<RichTextItemVO<*>>?,
    val startIcons: List<ImageVO>?
): VO
