/*
 * Wraps a single required count as a non-null Long.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class LikeConditionDef(val requiredCount: Long
) : DTO
