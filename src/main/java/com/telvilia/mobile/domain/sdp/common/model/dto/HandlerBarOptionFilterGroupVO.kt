/*
 * Groups filters as a nullable list, and null is a value distinct from an empty list.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class HandlerBarOptionFilterGroupVO (
    val filters: List<HandlerBarOptionFilterVO>?
) : VO
