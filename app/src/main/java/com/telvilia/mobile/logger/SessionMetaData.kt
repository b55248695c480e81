package com.telvilia.mobile.logger

/**
 * Device and app values sent in each event's common block. ip and country are collected but not
 * sent.
 */
data class SessionMetaData(
    val appVersionCode: Int,
    val appVersionName: String?,
    val osVersion: String?,
    val model: String?,
    private val ip: String?,
    private val country: String?,
    val lang: String?,
    val resolution: String?,
    val pcid: String?,
    val uuid: String?,
    val libraryVersion: String?,
    val appCode: String?,
    val appId: String?,
    val mcc: String?,
    val timezone: String?,
    val region: String?,
    val locale: String?,
)
