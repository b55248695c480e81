package com.alvotia.internal

internal data class GooglePlayServicesInfo(
    val googlePlayServicesVersion: Int?,
)
