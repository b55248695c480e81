/*
 * Holds a single nullable title value, left, of type HandlerBarOptionFilterTitleVO.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class HandlerBarOptionFilterAttributeVO (
   val left: HandlerBarOptionFilterTitleVO?
) : VO
