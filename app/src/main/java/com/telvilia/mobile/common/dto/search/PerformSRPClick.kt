/*
 * Carries the optional clicked item string as a value object.
 */
package com.telvilia.mobile.common.dto.search

import com.telvilia.mobile.foundation.dto.VO

data class PerformSRPClick(
    val clickedItem: String?
) : VO
