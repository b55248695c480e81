/*
 * Wraps a density-independent size that toPixels scales by display density.
 */
package com.telvilia.mobile.platform.rds.token.map

@JvmInline
value class Dp(override val value: Float) : SizeUnit
