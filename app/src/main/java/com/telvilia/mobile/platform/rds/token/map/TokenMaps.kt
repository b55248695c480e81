package com.telvilia.mobile.platform.rds.token.map

import com.telvilia.mobile.platform.rds.token.key.ColorToken
import com.telvilia.mobile.platform.rds.token.key.DimensionToken

abstract class TokenMaps {

    abstract fun colorTokens(): Map<ColorToken, UInt>

    /**
     * Values are Dp or Sp behind Any; getDimension hands on only those that are a SizeUnit.
     */
    abstract fun dimensionTokens(): Map<DimensionToken, Any>

    /**
     * toInt keeps the bit pattern, so 0xFF000000u becomes -16777216.
     */
    fun getColor(token: ColorToken): Int? = colorTokens()[token]?.toInt()

    fun getDimension(token: DimensionToken): SizeUnit? = dimensionTokens()[token] as? SizeUnit
}
