/*
 * Holds one nullable tracking key as a VO value object.
 */
package com.telvilia.mobile.platform.member.log.dto

import com.telvilia.mobile.foundation.dto.VO

data class ABTrackingVO(
    val key: String?
) : VO
