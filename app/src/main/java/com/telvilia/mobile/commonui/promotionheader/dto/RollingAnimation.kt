/*
 * Holds animation settings; omitted arguments give EASE_OUT with no delay or duration.
 */
package com.telvilia.mobile.commonui.promotionheader.dto

import com.telvilia.mobile.foundation.dto.VO

data class RollingAnimation constructor(
    val method: RollingMethod = RollingMethod.EASE_OUT,
    val delay: Long? = null,
    val duration: Long? = null
) : VO
