/*
 * Connects a fragment to the runtime location permission flow: it checks fine and coarse location
 * and, on request, launches the system prompt for both, passing the result map to the callback
 * given at construction.
 */
package com.telvilia.mobile.domain.webview.common.location

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.telvilia.mobile.foundation.util.permission.PermissionUtil

class LocationPermissionImpl(
    private val fragment: Fragment,
    onLocationPermissionResult: (Map<String, Boolean>) -> Unit
) : LocationPermission {
    /**
     * Registered during construction because registerForActivityResult is only allowed early in
     * the fragment's lifecycle; each result map is keyed by permission name.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onLocationPermissionResult(result)
        }

    override fun hasLocationPermission(): Boolean {
        return PermissionUtil.hasAllPermissions(
            fragment.requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    override fun requestLocationPermission() {
        // The launch is moved to the main thread because callers may be on another thread, such as
        // the WebView script bridge.
        fragment.requireActivity().runOnUiThread {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }
}
