/*
 * Wraps a size already in pixels, which toPixels returns unchanged.
 */
package com.telvilia.mobile.platform.rds.token.map

@JvmInline
value class Px(override val value: Float) : SizeUnit
