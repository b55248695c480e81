/*
 * Holds an optional type, an instruction flex-box layout and its exposure strategy, all null by
 * default, and implements DTO rather than VO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.dto.DTO

data class OverlayPinchZoomVO(
        val type: String? = null,
        val instructionFlexBox: FlexBoxVO? = null,
        val instructionExposureStrategy: ExposureStrategyVO? = null
) : DTO
