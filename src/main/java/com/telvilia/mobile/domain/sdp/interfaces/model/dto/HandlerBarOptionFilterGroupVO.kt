/*
 * Groups filter options in a nullable list, so readers must handle null as well as empty.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class HandlerBarOptionFilterGroupVO(
    val filters: List<HandlerBarOptionFilterVO>?
) : VO
