/*
 * Describes one filter by its type, a default on/off flag, a string-to-string-list map and
 * HandlerBarOptionFilterAttributeVO attributes.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.domain.sdp.common.model.enums.HandlerBarOptionFilterType
import com.telvilia.mobile.foundation.dto.VO

/**
 * defaultStatusOn is Boolean?, so null is a third state distinct from false.
 */
data class HandlerBarOptionFilterVO (
   val type: HandlerBarOptionFilterType?,
   val defaultStatusOn: Boolean?,
   val targetInfo: Map<String, List<String>>?,
   val filterInfo: HandlerBarOptionFilterAttributeVO?
) : VO
