/*
 * Bullet styling value like BulletStyle but without point; both fields default to null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

data class BulletStyleVO (
	val gapWidth : Int? = null,
	val bulletColor : String? = null
) : VO
