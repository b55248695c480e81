/*
 * Holds a plan's rich-text name and its description entries, and either list may be null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class PlanDetailV2VO(
    val name: List<RichTextItemVO<*>>?,
    val description: List<PlanDetailDescriptionVO>?
) : VO
