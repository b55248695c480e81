/*
 * Publishes the device's network type through networkState, watching connectivity only while that
 * LiveData has active observers. One shared instance holds the application context from the first
 * getInstance call, and every system-service lookup uses it, so getInstance must run before
 * monitoring starts. Gaining the first observer calls startMonitoring, and losing the last calls
 * stopMonitoring. Callback events and the initial reads all go through postNetType, which turns
 * network capabilities into a NetType.
 */
package com.telvilia.mobile.domain.livestream.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.MutableLiveData

class NetworkStateMonitor {

    companion object {
        private val instance = NetworkStateMonitor()
        fun getInstance(context: Context) = instance.apply {
            if (!this::appContext.isInitialized) appContext = context.applicationContext
        }
    }

    private var registered: Boolean = false
    private lateinit var appContext: Context

    /**
     * Starts at Unknown. Because value is set directly, the instance must be created on the main
     * thread, as LiveData requires for setValue.
     */
    val networkState = ChangeLiveData<NetType>().apply { value = NetType.Unknown }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            postNetType(network)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            networkState.postValue(NetType.None)
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val network = (appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetwork
            postNetType(network)
        }
    }


    private fun refreshNetworkState(context: Context) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        postNetType(connectivityManager.activeNetwork)
    }

    private fun postNetType(network: Network?) {
        if (network == null) networkState.postValue(NetType.None)

        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

        if (null == networkCapabilities) {
            networkState.postValue(NetType.Unknown)
        } else {
            // A negative downstream bandwidth is reported as None without checking the transport
            // type.
            if (networkCapabilities.linkDownstreamBandwidthKbps < 0) {
                networkState.postValue(NetType.None)
                return
            }

            when {
                // Wi-Fi is tested before cellular, so a network with both transports reports Wifi;
                // any other transport, such as ethernet, falls through to Unknown.
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    networkState.postValue(NetType.Wifi)
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    networkState.postValue(NetType.MobileUnknown)
                }
                else -> {
                    networkState.postValue(NetType.Unknown)
                }
            }
        }
    }

    fun startMonitoring() {
        // Guards against registering the same callback twice as observers come and go.
        if (registered) return

        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        // The receiver is never registered for broadcasts; calling it directly posts the active
        // network's type right away instead of waiting for the first callback.
        receiver.onReceive(null, null)
        registered = true

        refreshNetworkState(appContext)
    }

    fun stopMonitoring() {
        if (!registered) return

        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
        registered = false
    }

    inner class ChangeLiveData<T> : MutableLiveData<T>() {
        override fun onActive() {
            super.onActive()
            startMonitoring()
        }

        override fun onInactive() {
            super.onInactive()
            stopMonitoring()
        }

        /**
         * Skips values equal to the last value set on the main thread. A post that is still
         * pending is not compared, so repeated posts before delivery can still go through.
         */
        override fun postValue(value: T) {
            if (value != this.value) {
                super.postValue(value)
            }
        }
    }

    enum class NetType {
        Unknown, Mobile2G, Mobile3G, Mobile4G, Mobile5G, MobileUnknown, Wifi, None
    }
}
