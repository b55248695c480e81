/*
 * Pairs an optional popup template and info button for a title icon; neither has a default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.foundation.dto.DTO

data class TitleIconInfoVO(
        val titleIconPopup: PopupTemplateVO?,
        val infoButton: ImageButtonInfo?
) : DTO
