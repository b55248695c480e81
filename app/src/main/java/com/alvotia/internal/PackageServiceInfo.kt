/*
 * Holds a package's timing, size, component lists, version, signing and file details, and reports
 * whether one of its services runs as a media-projection foreground service.
 */
package com.alvotia.internal

import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle

data class PackageServiceInfo(
    val startTime: Long,
    val lastModified: Long,
    @JvmField val size: Long,
    val enabled: Boolean,
    val serviceInfos: List<*>?,
    val permissions: List<*>?,
    val receivers: List<*>?,
    val providers: List<*>?,
    val versionCode: Int?,
    val packageName: String?,
    val versionName: String?,
    val metaData: Bundle?,
    val filePath: String?,
    val flags: Int?,
    val sourceDir: String?,
    val intents: List<*>?,
    val signature: String?,
    val digest: String?
) {
    /**
     * Returns false below API 29, or when serviceInfos is null or empty. Each element must be a
     * ServiceInfo, or the cast throws. Type equality is exact, so a service that combines media
     * projection with other type flags does not count.
     */
    fun hasMediaProjectionService(): Boolean {
        if (Build.VERSION.SDK_INT >= 29) {
            serviceInfos?.let {
                if (it.isEmpty()) return false
                for (service in it) {
                    val info = service as ServiceInfo
                    if (info.foregroundServiceType == ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
