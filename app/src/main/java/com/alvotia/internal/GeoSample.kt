package com.alvotia.internal

data class GeoSample(
    val name: String,
    val latitude: Double?,
    val longitude: Double?,
    val provider: String?,
    val note: String?,
)
