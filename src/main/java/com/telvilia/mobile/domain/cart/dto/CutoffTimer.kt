/*
 * Immutable value object with a badge string, two color strings, and start and end Longs.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.foundation.dto.VO

data class CutoffTimer(
    val clockBadge: String,
    val backgroundColor: String,
    val textColor: String,
    val start: Long,
    val end: Long
) : VO
