package com.alvotia.internal

import android.content.pm.ComponentInfo
import android.content.pm.PackageManager

class SdkComponentChecker(val config: PackageInspector, val packageLookup: PermissionChecker) {

    fun hasRequiredComponents(): Boolean =         getProcessedManifest()?.containsAll(EMPTY_LIST) ?: false

    private fun getProcessedManifest(): List<String>? = runCatching {
            config.takeIf { it.packageName == it.packageName || it.enabled }
                ?.packageManager
                ?.getPackageInfo(config.packageName, PackageManager.GET_RECEIVERS or PackageManager.GET_SERVICES)
                ?.let { pi ->
                    ArrayList<ComponentInfo>().apply {
                        pi.activities?.let { addAll(it) }
                        pi.services?.let { addAll(it) }
                        pi.providers?.let { addAll(it) }
                        pi.receivers?.let { addAll(it) }
                    }
                }
                ?.filter { candidate -> candidate.enabled }
                ?.map { component -> component.name }
        }.getOrNull()

    companion object {
        @JvmField
        val EMPTY_LIST = emptyList<String>()

        @JvmField
        val REQUIRED_PERMISSIONS = listOf(
            "android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE"
        )
    }
}
