package com.alvotia.internal

internal data class StringQuadKey(
    val firstPart: String?,
    val secondPart: String?,
    val thirdPart: String,
    val fourthPart: String,
)
