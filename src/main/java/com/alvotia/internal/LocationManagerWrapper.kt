package com.alvotia.internal

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import java.util.concurrent.TimeUnit

internal class LocationManagerWrapper(
    context: Context,
    private val handlerHolder: ThreadDispatcher,
    private val errorReporter: ErrorReporter2,
    private val settings: LocationPermissionChecker,
    private val configProvider: JsonConfig,
    private val locationParser: LocationParser
) : Controller {
    private var state: EmptyBase = EmptyState.INSTANCE

    override fun getState(): EmptyBase = state
    private val executor = ExecutorHelper.executorFor(handlerHolder)
    private val locationManager: LocationManager
    private val resultMapper: LocationMapper
    private val listeners = mutableSetOf<CallbackSink>()
    private val passiveListener = LocationUpdateListener(this)

    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(provider: String): DeviceMetrics? {
        return if (isProviderEnabled(provider)) {
            try {
                val location = locationManager.getLastKnownLocation(provider)
                val parsedInfo = locationParser.parse(location)
                location?.let { resultMapper.toSample(location to parsedInfo) }
            } catch (t: Throwable) {
                errorReporter.reportError(t, false)
                null
            }
        } else {
            null
        }
    }

    fun registerListener(listener: CallbackSink) {
        ConditionalRunner.runNow(this) {
            addListenerAndStart(listener)
        }
    }

    fun unregisterListener(listener: CallbackSink) {
        ConditionalRunner.runNow(this) {
            removeListenerAndStop(listener)
        }
    }

    fun isProviderEnabled(provider: String): Boolean {
        return when (provider) {
            LocationManager.PASSIVE_PROVIDER -> settings.hasFineLocationAccess()
            LocationManager.GPS_PROVIDER -> settings.hasFineLocationAccess() && locationManager.isProviderEnabled(
                provider
            )
            else -> {
                settings.hasLocationAccess() && locationManager.isProviderEnabled(provider)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun requestCurrentLocation(provider: String, handler: LocationResultHandler): Boolean {
        if (!isProviderEnabled(provider)) {
            return false
        }

        val locationCallback = LocationCallbackAdapter(handler, this)

        if (DeviceInfo.isApiLevelInRange(Build.VERSION_CODES.R)) {
            locationManager.getCurrentLocation(provider, null, executor) { locationCallback.invoke(it) }
        } else {
            locationManager.requestSingleUpdate(
                provider,
                LocationListener { locationCallback.invoke(it) },
                handlerHolder.handler.looper
            )
        }
        return true
    }

    @SuppressLint("MissingPermission")
    fun isLocationAvailable(): Boolean {
        return if (DeviceInfo.isApiLevelInRange(Build.VERSION_CODES.P)) {
            locationManager.isLocationEnabled
        } else {
            isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }

    @SuppressLint("MissingPermission")
    override fun start() {
        state = DefaultEmptyBase.instance
        ConditionalRunner.runNow(this) {
            restartPassiveIfListening()
        }
    }

    override fun getDispatcher(): ThreadDispatcher {
        return handlerHolder
    }

    override fun register() {
        state = FallbackPolicy.INSTANCE
    }

    override fun runAction(listener: CountDownAction) {
        ConditionalRunner.runNow(this) {
            clearAndRun(listener)
        }
    }

    @Suppress("unused")
    @SuppressLint("MissingPermission")
    fun addGpsTestProvider() {
        locationManager.addTestProvider(
            LocationManager.GPS_PROVIDER,
            false, false, false, false, true, true, true,
            Criteria.POWER_LOW,
            Criteria.ACCURACY_FINE
        )
    }

    @Suppress("unused")
    @SuppressLint("MissingPermission")
    fun removeGpsTestProvider() {
        locationManager.removeTestProvider(LocationManager.GPS_PROVIDER)
    }

    @SuppressLint("MissingPermission")
    private fun clearAndRun(listener: CountDownAction) {
        listeners.clear()
        if (settings.hasFineLocationAccess()) {
            locationManager.removeUpdates(passiveListener)
        }
        state = IdleState.INSTANCE
        listener.invoke()
    }

    @SuppressLint("MissingPermission")
    private fun restartPassiveIfListening() {
        if (listeners.isNotEmpty()) {
            if (isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                requestPassiveUpdates()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun addListenerAndStart(listener: CallbackSink) {
        if (listeners.isEmpty()) {
            requestPassiveUpdates()
        }
        listeners.add(listener)
    }

    @SuppressLint("MissingPermission")
    private fun removeListenerAndStop(listener: CallbackSink) {
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            if (settings.hasFineLocationAccess()) {
                locationManager.removeUpdates(passiveListener)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun requestPassiveUpdates() {
        if (isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
            val minTime =
                configProvider.jsonRef.get().optLong(INTERVAL_KEY, DEFAULT_INTERVAL_MS)
            val minDistance =
                configProvider.jsonRef.get().optDouble(DISTANCE_KEY, 200.0).toFloat()
            locationManager.requestLocationUpdates(
                LocationManager.PASSIVE_PROVIDER,
                minTime,
                minDistance,
                passiveListener,
                handlerHolder.handler.looper
            )
        }
    }

    companion object {
        val DEFAULT_INTERVAL_MS: Long = TimeUnit.MINUTES.toMillis(5)
        val INTERVAL_KEY: String = LazyHolder.locationIntervalKey.value as String
        val DISTANCE_KEY: String = LazyHolder.locationDistanceKey.value as String
    }

    init {
        locationManager =
            context.getSystemService(Context.LOCATION_SERVICE)
                as LocationManager
        resultMapper = LocationMapper(settings)
    }
}
