/*
 * Wraps a single completion flag in an immutable value object.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.mobile.foundation.dto.VO

/**
 * Instances are equal when their complete flags match.
 */
data class CRMMAddToCartVO(val complete: Boolean) : VO
