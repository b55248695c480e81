/*
 * Immutable bullet styling value; every field is optional and defaults to null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

data class BulletStyle(
	val point: String? = null,
	val gapWidth: Int? = null,
	val bulletColor: String? = null
) : VO
