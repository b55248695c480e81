package com.alvotia.internal

data class GooglePlayServicesInfo(
    val googlePlayServicesVersion: Int?,
)
