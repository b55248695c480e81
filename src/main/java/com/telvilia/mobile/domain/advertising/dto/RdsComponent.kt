/*
 * Describes a component by optional type, color and size strings.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class RdsComponent(
    val type: String? = null,
    val color: String? = null,
    val size: String? = null
) : VO
