/*
 * Wraps one optional ActionInfo, null by default, in a VO data class.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class QuickViewFallbackVO(
    val action: ActionInfo? = null
) : VO
