/*
 * Gives any Themeable short calls that find its current theme through the Themeable.theme chain
 * and read tokens from TokenResolver.
 */
@file:JvmName("RdsTokenUtil")

package com.telvilia.mobile.platform.rds.token.foundation

import android.content.Context
import android.graphics.Color
import com.telvilia.mobile.platform.rds.token.key.ColorToken
import com.telvilia.mobile.platform.rds.token.key.DimensionToken
import com.telvilia.mobile.platform.rds.token.map.SizeUnit
import com.telvilia.mobile.platform.rds.token.wrapper.util.roundToPx

fun Themeable.getColor(tokenKey: ColorToken): Int? {
  return TokenResolver.resolveColor(tokenKey, theme)
}

fun Themeable.getDimension(tokenKey: DimensionToken): SizeUnit? {
  return TokenResolver.resolveDimension(tokenKey, theme)
}

fun Themeable.getDimensionPixels(tokenKey: DimensionToken, context: Context): Int? {
  val size = getDimension(tokenKey)

  // Null when the theme has no value for the token; otherwise the size is converted with roundToPx
  // using the given context.
  return size?.roundToPx(context)
}

fun Themeable.getColorOrDefault(
  tokenKey: ColorToken,
  defaultValue: Int = Color.BLACK
): Int {
  // Uses black unless another default is passed, so callers get a color even when the token is
  // missing.
  return getColor(tokenKey) ?: defaultValue
}
