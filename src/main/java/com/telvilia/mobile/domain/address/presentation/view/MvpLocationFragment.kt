/*
 * Runs a step-by-step flow that gets a location for a fragment. A location request first checks
 * the device location settings. When the settings allow it, the flow checks the fine-location
 * permission and asks for it through a RuntimePermissions helper if it is missing. Once the
 * permission is granted, it starts fused location updates, which go to a callback that holds this
 * fragment only weakly. If the settings are off but can be resolved, a system dialog opens, and
 * onActivityResult either continues the flow or reports the failure. Subclasses react through the
 * open hooks, and forcedRequest picks which hook runs after a "never ask again" answer.
 */
package com.telvilia.mobile.domain.address.presentation.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import com.telvilia.mobile.domain.address.presentation.viewmodel.MvpLocationPresenter
import com.telvilia.mobile.foundation.mvp.MvpFragment
import com.telvilia.mobile.logger.Logger
import com.telvilia.mobile.permission.RuntimePermissions
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.lang.ref.WeakReference

abstract class MvpLocationFragment<V : LocationView?, M, P : MvpLocationPresenter<V, M>?> :
    MvpFragment<V, P>(), LocationView {
    /**
     * The same instance is passed to both requestLocationUpdates and removeLocationUpdates, so
     * removal can match the registration. The callback gets its fragment reference only in
     * onCreate, and until then it drops any result.
     */
    private val locationCallback: SafeLocationCallback<V, M, P>

    // 강제 요청 여부입니다. 해당값이 true 일때만, 권장 팝업을 노출해야 합니다.
    private var forcedRequest = false

    // 앱 설정 화면을 연 이후, 다음 resume 시 권한을 재확인합니다.
    private var resumeCheckPending: Boolean = false
    /**
     * Built lazily on the first missing permission and reused afterwards, so later checks call
     * requestNow instead of building a new helper.
     */
    private var permissionHelper: RuntimePermissions? = null

    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Becomes numUpdates in buildLocationRequest, so with 1 each started request delivers a single
     * fix and then ends.
     */
    private var updateCount = 1

    init {
        this.locationCallback = SafeLocationCallback<V, M, P>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationCallback.setFragmentRef(WeakReference<MvpLocationFragment<V, M, P>?>(this))
    }

    override fun onResume() {
        super.onResume()

        // Forwards the resume only after prepareResumeCheck opened app settings and while no
        // permission request is in flight, so the helper can check the permission again.
        if (resumeCheckPending && permissionHelper != null && !permissionHelper!!.isRequesting) {
            permissionHelper!!.onResume()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (permissionHelper != null) {
            permissionHelper!!.onResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Location updates are tied to the view's lifetime, so they stop when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (locationClient != null) {
            locationClient!!.removeLocationUpdates(locationCallback)
        }
    }

    /**
     * Second step of the flow, reached after the settings check or a settings dialog returns
     * RESULT_OK. If the permission is already granted, updates start right away without any
     * prompt.
     */
    private fun checkLocationPermission() {
        val activity = activity ?: return
        if (!isAdded) {
            return
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            internalOnPermissionGrant()
            return
        }

        // The helper asks with the same request code as the settings dialog, 1040, and its answers
        // come back through onRequestPermissionsResult.
        if (permissionHelper == null) {
            permissionHelper = RuntimePermissions.withFragment(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .onGranted { internalOnPermissionGrant() }
                .onDenied { internalOnPermissionDeclined() }
                .onShowRationale { this.internalOnShowRequestPermissionRationale() }
                .onNeverAskAgain { internalOnNeverAskPermissionAgain() }
                .request(REQUEST_CODE_ENABLE_LOCATION_SERVICE)
        } else if (permissionHelper != null) {
            permissionHelper!!.requestNow()
        }
    }

    /**
     * The flag is cleared after the hook runs, so a later plain request is not treated as forced.
     */
    private fun internalOnNeverAskPermissionAgain() {
        if (forcedRequest) {
            onShowForcedRequestPermissionRationale()
        } else {
            onNeverAskPermissionAgain()
        }
        forcedRequest = false
    }

    private fun internalOnPermissionDeclined() {
        forcedRequest = false
        onPermissionDeclined()
    }

    private fun internalOnPermissionGrant() {
        startLocationUpdates()
        onPermissionGranted()
    }

    /**
     * Asks for the permission again at once, then lets the subclass show its explanation.
     */
    private fun internalOnShowRequestPermissionRationale() {
        if (permissionHelper != null) {
            permissionHelper!!.requestNow()
        }
        onShowRequestPermissionRationale()
    }

    /**
     * First step of the flow. It checks the settings with the same request that
     * buildLocationRequest gives to the updates, so the check covers high accuracy.
     */
    private fun requestLocationSettings() {
        val activity = activity ?: return

        if (activity.isFinishing) {
            return
        }

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(buildLocationRequest())

        val task = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build())

        task.addOnSuccessListener(object : OnSuccessListener<LocationSettingsResponse?> {
            override fun onSuccess(response: LocationSettingsResponse?) {
                // The activity is read again here because the task finishes later, when the
                // fragment may be detached or its activity may be closing.
                val layoutActivity = this@MvpLocationFragment.activity ?: return
                if (layoutActivity.isFinishing) {
                    return
                }
                checkLocationPermission()
            }
        }).addOnFailureListener(object : OnFailureListener {
            override fun onFailure(exception: Exception) {
                val layoutActivity = this@MvpLocationFragment.activity ?: return
                if (layoutActivity.isFinishing) return

                if (exception is ResolvableApiException) {
                    try {
                        // Launching from the fragment sends the dialog's result to this fragment's
                        // onActivityResult under request code 1040.
                        startIntentSenderForResult(exception.resolution.intentSender, REQUEST_CODE_ENABLE_LOCATION_SERVICE, null, 0, 0, 0, null)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // NO-OP Ignore the error.
                    }
                }
            }
        })
    }

    /**
     * RESULT_OK goes straight to the permission step without checking the settings again. Any
     * other result code runs the failure hook, and super still runs for every code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_ENABLE_LOCATION_SERVICE) {
            if (resultCode == Activity.RESULT_OK) {
                checkLocationPermission()
            } else {
                onLocationServiceEnableFailed()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun requestLastLocation() {
        forcedRequest = false
        // 기기의 위치 설정을 체크한 이후, 권한을 체크합니다.
        requestLocationSettings()
    }

    /**
     * Starts updates only if the permission is already held. It skips the settings check and shows
     * no prompt, and when the permission is missing it calls no hook.
     */
    override fun requestLastLocationIfPermissionGranted() {
        val activity: Activity? = activity
        if (activity == null) {
            return
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            internalOnPermissionGrant()
        }
    }

    /**
     * With an interval of 1000 and an updateCount of 1, the request asks for one high-accuracy fix
     * with 1000 ms as both the interval and the fastest interval.
     */
    private fun buildLocationRequest(): LocationRequest {
        val l = LocationRequest.create()
        l.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        l.interval = DEFAULT_LOCATION_REQUEST_INTERVAL
        l.fastestInterval = DEFAULT_LOCATION_REQUEST_INTERVAL
        l.numUpdates = updateCount

        return l
    }

    /**
     * Any earlier registration is removed first so the callback is never registered twice. The
     * main looper makes onLocationResult run on the main thread.
     */
    private fun startLocationUpdates() {
        val activity = activity ?: return

        if (locationClient != null) {
            locationClient!!.removeLocationUpdates(locationCallback)
        }

        locationClient = LocationServices.getFusedLocationProviderClient(activity)

        if (locationClient != null) {
            locationClient!!.requestLocationUpdates(
                buildLocationRequest(),
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    override fun forceRequestLastLocation() {
        forcedRequest = true
        requestLocationSettings()
    }

    open fun onLocationServiceEnableFailed() {
        // default implementation, please override.
        Logger.logDebug("onFailEnableLocationService")
    }

    open fun onNeverAskPermissionAgain() {
        // default implementation, please override.
        Logger.logDebug("onNeverAskPermissionAgain")
    }

    open fun onPermissionDeclined() {
        // default implementation, please override.
        Logger.logDebug("onPermissionDeclined")
    }

    open fun onPermissionGranted() {
        // default implementation, please override.
        Logger.logDebug("onPermissionGrant")
    }

    open fun onShowForcedRequestPermissionRationale() {
        // default implementation, please override.
        Logger.logDebug("onShowForcedRequestPermissionRationale")
    }

    open fun onShowRequestPermissionRationale() {
        // default implementation, please override.
        Logger.logDebug("onShowRequestPermissionRationale")
    }

    /**
     * The flag is set before app settings opens, so the next onResume hands control to the helper.
     * If the helper was never built, the flag is set but no settings screen opens.
     */
    fun prepareResumeCheck() {
        resumeCheckPending = true
        if (permissionHelper != null) {
            permissionHelper!!.openAppSettings()
        }
    }

    companion object {
        /**
         * Measured in milliseconds.
         */
        private const val DEFAULT_LOCATION_REQUEST_INTERVAL: Long = 1000

        /**
         * startIntentSenderForResult 및 권한 요청에서 사용할 code 값
         */
        private const val REQUEST_CODE_ENABLE_LOCATION_SERVICE = 1040
    }
}
