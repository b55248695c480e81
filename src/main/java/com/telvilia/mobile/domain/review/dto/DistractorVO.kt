/*
 * Describes one selectable option whose checked flag can be toggled in place.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.foundation.dto.VO

data class DistractorVO(
    val name: String = "",
    val id: String = "",
    var checked: Boolean = false
) : VO
