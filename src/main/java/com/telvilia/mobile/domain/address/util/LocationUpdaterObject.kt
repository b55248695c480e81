/*
 * Keeps one shared last location for the app and formats its coordinates as plain decimal strings.
 * requestLocation fills the cache from a location passed in, or else from the fused provider's
 * last known location, and then runs the callback. Failures store Location(""), whose provider is
 * empty, and both getters treat an empty or missing provider as "no location", so they return null
 * in that case.
 */
package com.telvilia.mobile.domain.address.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.telvilia.mobile.domain.address.presentation.model.BaseDataModel
import com.google.android.gms.location.LocationServices
import java.math.BigDecimal

object LocationUpdaterObject : BaseDataModel<LocationUpdaterData>() {

    override fun createData(): LocationUpdaterData = LocationUpdaterData()

    fun getLatitudeString(): String? {
        // toString then BigDecimal avoids scientific notation: 1.0E-4 becomes "0.00010".
        return if (data.lastLocation?.provider.isNullOrEmpty()) null
        else data.lastLocation?.let {
            BigDecimal(it.latitude.toString()).toPlainString()
        }
    }

    fun getLongitudeString(): String? {
        return if (data.lastLocation?.provider.isNullOrEmpty()) null
        else data.lastLocation?.let {
            BigDecimal(it.longitude.toString()).toPlainString()
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLocation(location: Location?, activity: Activity?, function: (() -> Unit)? = null) {
        if (location != null) {
            // A location passed in always overwrites the cache, including a cached placeholder.
            data = data.copy(lastLocation = location)
            function?.invoke()
        } else {
            if (activity == null || activity.isFinishing) {
                function?.invoke()
                return
            }
            // A placeholder from an earlier failure also counts as cached here, so later calls
            // without a location do not query the provider again.
            if (data.lastLocation != null) {
                //캐시된 위치 정보가 있다면 재사용
                function?.invoke()
                return
            }
            try {
                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)

                // Without fine-location permission, nothing is stored and the callback is never
                // invoked.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    fusedLocationClient.lastLocation
                        .addOnSuccessListener { lastLocation ->
                            data = data.copy(lastLocation = lastLocation ?: Location(""))
                            function?.invoke()
                        }.addOnFailureListener {
                            data = data.copy(lastLocation = Location(""))
                            function?.invoke()
                        }
                }
            } catch (e: Exception) {
                //위치 조회에 실패하면 빈 위치로 저장
                data = data.copy(lastLocation = Location(""))
                function?.invoke()
            }
        }
    }

}
