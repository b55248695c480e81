/*
 * Holds the optional left-side title for one filter option's attribute data.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class HandlerBarOptionFilterAttributeVO(
    val left: HandlerBarOptionFilterTitleVO?
) : VO
