/*
 * Wraps a scaled-pixel size, which toPixels converts using the display's font scaling.
 */
package com.telvilia.mobile.platform.rds.token.map

@JvmInline
value class Sp(override val value: Float) : SizeUnit
