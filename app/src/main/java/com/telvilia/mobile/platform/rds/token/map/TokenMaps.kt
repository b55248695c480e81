package com.telvilia.mobile.platform.rds.token.map

import com.telvilia.mobile.platform.rds.token.key.ColorToken
import com.telvilia.mobile.platform.rds.token.key.DimensionToken

abstract class TokenMaps {

    abstract val colorTokens: Map<ColorToken, UInt>

    abstract val dimensionTokens: Map<DimensionToken, SizeUnit>

    /**
     * toInt keeps the bit pattern, so 0xFF000000u becomes -16777216.
     */
    fun getColor(token: ColorToken): Int? = colorTokens[token]?.toInt()

    fun getDimension(token: DimensionToken): SizeUnit? = dimensionTokens[token]
}
