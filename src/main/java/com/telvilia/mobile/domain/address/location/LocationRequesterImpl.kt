/*
 * Gets the device's current position for a LocationCallback. It first asks the fused provider for
 * a fix, and if that succeeds with no location, it uses the newest last-known fix from the
 * platform LocationManager instead. Success and failure listeners run on the main executor, so the
 * callback is invoked on the main thread. Each path through the listeners ends in exactly one
 * onSuccess or onError call.
 */
package com.telvilia.mobile.domain.address.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.telvilia.mobile.domain.address.common.location.Geolocation
import com.telvilia.mobile.domain.address.common.location.GeolocationError
import com.telvilia.mobile.domain.address.common.location.LocationCallback
import com.telvilia.mobile.domain.address.common.location.LocationRequester
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task

class LocationRequesterImpl constructor(
    private val context: Context
) : LocationRequester {

    /**
     * 마지막으로 알려진 위치 값 반환한다.
     * gps, wifi, 휴대폰 기지국 위치 모두 포함하여, 가장 최신에 수신된 위치값을 반환한다.
     */
    private fun getLatestLastKnownLocation(locationManager: LocationManager): Location? {
        // Providers with no fix are dropped and the one with the largest time wins. For example,
        // GPS at 1000 and network at 3000 with passive null gives the network fix, and all three
        // null gives null.
        return sequenceOf(
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER
        ).mapNotNull { provider ->
            getLastKnownLocationOrNull(locationManager, provider)
        }.maxByOrNull {
            it.time
        }
    }

    /**
     * Any throwable, such as a SecurityException when location permission is missing, becomes
     * null, so one failing provider does not stop the others from being tried.
     */
    private fun getLastKnownLocationOrNull(locationManager: LocationManager, provider: String) = try {
        locationManager.getLastKnownLocation(provider)
    } catch (throwable: Throwable) {
        null
    }

    private fun handleLocationResult(
        callback: LocationCallback,
        location: Location?
    ) {
        if (location != null) {
            callback.onSuccess(location.toGeolocation())
        } else {
            // GMS 로 위치값을 가져온 경우, null 값이 수신될 수 있으니
            // LocationManager 의 마지막 위치값을 사용한다.
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            // A null system service also falls through to the error branch below.
            val lastKnownLocation = locationManager?.let {
                getLatestLastKnownLocation(it)
            }
            if (lastKnownLocation != null) {
                callback.onSuccess(lastKnownLocation.toGeolocation())
            } else {
                callback.onError(GeolocationError.POSITION_UNAVAILABLE, "location manager's last known is null")
            }
        }
    }

    private fun handleLocationFailure(
        callback: LocationCallback,
        exception: Exception
    ) {
        // The exception message is passed on when present, otherwise a fixed fallback text.
        callback.onError(GeolocationError.POSITION_UNAVAILABLE, exception.message ?: "getCurrentLocation failed")
    }

    /**
     * NaN accuracy is reported as 0f, so the Geolocation never carries NaN.
     */
    private fun Location.toGeolocation() = Geolocation(
        latitude = latitude,
        longitude = longitude,
        accuracy = if (this.accuracy.isNaN()) 0f else this.accuracy,
        timestamp = time
    )

    override fun requestCurrentLocation(callback: LocationCallback) {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        val currentLocationRequest = CurrentLocationRequest.Builder()
            .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
            .build()
        val cancellationTokenSource = CancellationTokenSource()
        val cancellationToken = cancellationTokenSource.token
        val currentLocationTask: Task<Location> = fusedLocationProviderClient.getCurrentLocation(
            currentLocationRequest,
            cancellationToken
        )
        // The success value may be null, which handleLocationResult resolves through the
        // LocationManager fallback.
        currentLocationTask.addOnSuccessListener(ContextCompat.getMainExecutor(context)) {
            handleLocationResult(callback, it)
        }.addOnFailureListener(ContextCompat.getMainExecutor(context)) {
            handleLocationFailure(callback, it)
        }
    }

}
