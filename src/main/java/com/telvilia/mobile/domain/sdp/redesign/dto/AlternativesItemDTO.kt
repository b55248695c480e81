/*
 * Fixes BaseIntegratedItemDTO's two type arguments to OosAlternativeListVO and
 * JsonOosAlternativeListVo and adds no members.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.domain.sdp.common.model.dto.JsonOosAlternativeListVo
import com.telvilia.mobile.domain.sdp.common.model.dto.OosAlternativeListVO

class AlternativesItemDTO : BaseIntegratedItemDTO<OosAlternativeListVO, JsonOosAlternativeListVo>()
