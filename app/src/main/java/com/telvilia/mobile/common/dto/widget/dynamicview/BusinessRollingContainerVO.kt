/*
 * Immutable rolling timing settings (delay, duration, interval) plus an interpolator kept as an
 * unparsed string.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.mobile.foundation.dto.VO

data class BusinessRollingContainerVO(
    val delay: Long,
    val duration: Long,
    val interval: Long,
    val interpolator: String
) : VO
