/*
 * Declares the key-value store behind the ad metrics, with full-map access for the startup flush
 * and a file name picked per process, so the main app process and any other process use different
 * files.
 */
package com.telvilia.mobile.domain.advertising.logger.metrics

import android.content.Context
import com.telvilia.mobile.domain.advertising.util.PackageInfoUtils

internal interface AdMetricsStorage {

    companion object {
        const val APP_FILE_NAME = "ad-metrics-storage-app"

        const val SERVICE_FILE_NAME = "ad-metrics-storage-service"
    }

    val all: Map<String, Any>

    fun getFileName(context: Context): String = if (PackageInfoUtils.isMainProcess(context)) {
        APP_FILE_NAME
    } else {
        SERVICE_FILE_NAME
    }

    fun clear()
    fun getLong(key: String): Long
    fun getString(key: String): String
    fun putLong(key: String, value: Long)
    fun putString(key: String, value: String)
    fun remove(key: String)
}
