package com.alvotia.internal

data class GeoSample(
    @JvmField val name: String,
    @JvmField val latitude: Double?,
    @JvmField val longitude: Double?,
    @JvmField val provider: String?,
    @JvmField val note: String?,
)
