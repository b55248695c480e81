/*
 * Popup data holder that adds optional FlexBoxVO content, null by default, to what PopupTemplateVO
 * already carries.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.foundation.dto.VO

data class RecallPopupVO(
    val content: FlexBoxVO? = null
): PopupTemplateVO(), VO
