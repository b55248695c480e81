package com.alvotia.internal

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION

internal class LocationPermissionChecker(
    private val prefs: JsonConfig,
    private val packageHelper: PackageInspector,
    private val permissions: PermissionChecker,
    private val stateProvider: TierSelector
) {
    fun hasLocationAccess(): Boolean {
        return when (stateProvider.selectTier()) {
            is DefaultTagSource -> {
                // With the config flag off on API 29+, foreground location access is enough.
                if (!prefs.jsonRef.get().optBoolean(stateKey, true) &&
                    DeviceInfo.isApiLevelInRange(29)
                ) {
                    permissions.hasPermission(ACCESS_FINE_LOCATION) ||
                        permissions.hasPermission(ACCESS_COARSE_LOCATION)
                } else if (
                    permissions.hasPermission(ACCESS_FINE_LOCATION) ||
                    permissions.hasPermission(ACCESS_COARSE_LOCATION)
                ) {
                    hasBackgroundLocation(packageHelper.getAppInfo()?.providers)
                } else {
                    false
                }
            }
            is ProfileKey -> permissions.hasPermission(ACCESS_FINE_LOCATION) ||
                permissions.hasPermission(ACCESS_COARSE_LOCATION)
        }
    }

    fun hasFineLocationAccess(): Boolean {
        return when (stateProvider.selectTier()) {
            is DefaultTagSource -> {
                // With the config flag off on API 29+, foreground location access is enough.
                if (!prefs.jsonRef.get().optBoolean(stateKey, true) &&
                    DeviceInfo.isApiLevelInRange(29)
                ) {
                    permissions.hasPermission(ACCESS_FINE_LOCATION)
                } else if (permissions.hasPermission(ACCESS_FINE_LOCATION)) {
                    hasBackgroundLocation(packageHelper.getAppInfo()?.providers)
                } else {
                    false
                }
            }
            is ProfileKey -> permissions.hasPermission(ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Background location is a runtime permission from API 29 on; below that it only
     * needs to be declared in the manifest.
     */
    private fun hasBackgroundLocation(requestedPermissions: List<*>?): Boolean =
        if (DeviceInfo.isApiLevelInRange(29)) {
            permissions.hasPermission(ACCESS_BACKGROUND_LOCATION)
        } else {
            requestedPermissions?.contains(ACCESS_BACKGROUND_LOCATION) ?: false
        }

    companion object {
        val stateKey: String = LazyHolder.stringDM.value
    }
}
