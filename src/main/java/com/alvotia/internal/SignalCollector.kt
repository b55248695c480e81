/*
 * Builds a list of boolean flags, each paired with a fixed key object. The flags cover device
 * state readiness, location availability, connectivity, location permission and session presence,
 * in that order, and may be followed by a mode flag. Every flag is computed fresh from the
 * injected checkers on each call, so the list reflects the state at call time.
 */
package com.alvotia.internal

import android.Manifest
import android.location.LocationManager

internal class SignalCollector(
    val permissionChecker: PermissionChecker,
    val deviceState:       CheckPointStore,
    val locationProvider:  LocationManagerWrapper,
    val networkMonitor:    NetworkStateMonitor2,
    val sessionHolder:     CachedValueProvider
) {
    fun collectSignals(mode: IndexedBase?): MutableList<TagFlagPair> {
        val deviceId = DefaultConfig.INSTANCE
        val hasDeviceId = deviceState.isReady() || deviceState.isActive()
        val deviceSignal = TagFlagPair(deviceId, hasDeviceId)

        // Location counts as available when GPS is enabled with fine permission, or when the
        // network provider is enabled with coarse or fine permission.
        val hasLocation = run {
            val hasGps     = locationProvider.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val hasNetwork = locationProvider.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            val hasGpsPermission = permissionChecker
                .hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && hasGps

            val hasNetworkPermission = (permissionChecker
                .hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                    permissionChecker
                        .hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) && hasNetwork

            hasGpsPermission || hasNetworkPermission
        }
        val locationSignal = TagFlagPair(EmptySupplement.INSTANCE, hasLocation)

        // If DeviceInfo.isApiLevelInRange(24) passes and the monitor is registered, the monitor's
        // tracked flag is used. Otherwise the active network info is queried, and having no active
        // network counts as false.
        val hasInternet =
            if (
                DeviceInfo.isApiLevelInRange(24) &&
                networkMonitor.registered.get()
            ) {
                networkMonitor.networkAvailable
            } else {
                networkMonitor.connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false
            }

        val internetSignal = TagFlagPair(DefaultInstance.INSTANCE, hasInternet)

        // Unlike the location flag, this one ignores whether any provider is enabled.
        val hasLocationPermission = permissionChecker
            .hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                permissionChecker
                    .hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)

        val permissionSignal = TagFlagPair(DefaultBaseKey.instance, hasLocationPermission)

        val sessionSignal = TagFlagPair(DefaultSink.INSTANCE, sessionHolder.session.get() != null)

        val results = mutableListOf(
            deviceSignal,
            locationSignal,
            internetSignal,
            permissionSignal,
            sessionSignal
        )

        // NoneLevelTask leaves out the mode flag. Any other mode, null included, adds a sixth
        // flag, which is true only for PriorityOneTask.
        if (mode != NoneLevelTask.INSTANCE) {
            val modeSignal = TagFlagPair(SingletonBaseKey, mode == PriorityOneTask.INSTANCE)
            results.add(modeSignal)
        }

        return results
    }
}
