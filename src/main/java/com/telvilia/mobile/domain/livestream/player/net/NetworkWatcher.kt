package com.telvilia.mobile.domain.livestream.player.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData

import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer

/**
 * 네트워크 연결 상태를 LiveData로 전달하는 래퍼(Wrapper)입니다.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class NetworkWatcher : LiveData<Int>() {
    /**
     * Every callback posts to the shared instance from getInstance().
     */
    private var networkCallback: NetworkCallback = NetworkCallbackImpl()
    private var networkRequest: NetworkRequest = NetworkRequest.Builder().build()
    private var connectivityManager: ConnectivityManager =
        LiveInitializer.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * 활성 네트워크 여부를 확인합니다.
     * 연결이 하나라도 연결된 상태면 true를 반환합니다.
     *
     * @return 연결 여부
     */
    fun hasActiveConnection(): Boolean {
        // Any exception while reading network info yields false instead of propagating.
        return runCatching {
            val connectInfo = connectivityManager.allNetworkInfo
            connectInfo.isNotEmpty() && connectInfo.any { it.state == NetworkInfo.State.CONNECTED }
        }.getOrDefault(false)
    }

    /**
     * The callback is registered only while the LiveData has active observers, and onInactive
     * unregisters it again.
     */
    override fun onActive() {
        super.onActive()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    companion object {
        fun getInstance(): NetworkWatcher {
            return NetworkLiveDataHolder.watcher
        }

        /**
         * 네트워크 변경 값을 전파합니다.
         *
         * @param watcher 대상 Watcher
         * @param state 전달할 네트워크 상태
         */
        private fun dispatchState(watcher: NetworkWatcher, state: Int) {
            // postValue is used because ConnectivityManager callbacks do not arrive on the main
            // thread.
            watcher.postValue(state)
        }
    }

    /**
     * Posted states: 0 lost, 1 available, 2 Wi-Fi, 3 cellular.
     */
    private class NetworkCallbackImpl : NetworkCallback() {
        /**
         * 네트워크 사용 가능 상태(1)를 전파합니다.
         *
         * @param network 가용 네트워크
         */
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            dispatchState(getInstance(), 1)
        }

        /**
         * Wi-Fi이면 2, Cellular이면 3을 전파합니다.
         *
         * @param network 변경된 네트워크
         * @param networkCapabilities 변경된 capabilities
         */
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // Wi-Fi is checked first, so a network with both transports posts 2; other transports
            // post nothing.
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                    dispatchState(getInstance(), 2)
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                    dispatchState(getInstance(), 3)
            }
        }

        /**
         * 네트워크가 끊어진 상태(0)를 전파합니다.
         *
         * @param network 끊어진 네트워크
         */
        override fun onLost(network: Network) {
            super.onLost(network)
            dispatchState(getInstance(), 0)
        }
    }

    /**
     * Created on first access, so the app context from LiveInitializer must be ready by then.
     */
    object NetworkLiveDataHolder {
        val watcher: NetworkWatcher = NetworkWatcher()
    }
}
