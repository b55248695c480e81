package com.alvotia.internal

internal data class StringQuadKey(
    @JvmField val firstPart: String?,
    @JvmField val secondPart: String?,
    @JvmField val thirdPart: String,
    @JvmField val fourthPart: String,
)
