/*
 * Immutable snapshot of app, device and identifier details. ip and country are private but still
 * take part in equals, hashCode and toString.
 */
package com.telvilia.mobile.klogger

data class SessionMetaData(
    val versionCode: Int,
    val versionName: String?,
    val osVersion: String?,
    val model: String?,
    private val ip: String?,
    private val country: String?,
    val locale: String?,
    val resolution: String?,
    val clientId: String?,
    val deviceId: String?,
    val library: String?,
)
