/*
 * Tracks whether a VPN network is present by registering a ConnectivityManager callback for
 * VPN-transport networks. Every state change is copied into the optional BranchLogger.
 * registerVpnCallback first resets the logger to "default", and afterwards onAvailable and onLost
 * write "Available" or "Lost" through setVpnState. A missing service or a thrown error is recorded
 * as a state string instead of being raised. unregisterVpnCallback detaches the same callback
 * object and ignores any failure.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.callback

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.telvilia.mobile.common.logger.BranchLogger
import com.telvilia.mobile.foundation.util.L

class VpnCheck(private var logger: BranchLogger?) {
      private var vpnState = "default" // 초기값은 "default"
      /**
       * A default NetworkRequest.Builder includes NET_CAPABILITY_NOT_VPN, so removing it is what
       * lets this request match VPN networks.
       */
      private var networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .build()
      private val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                  L.debug("BranchSdkDebug", "onAvailable")
                  setVpnState(VPN_STATE_AVAILABLE)
            }
            override fun onLost(network: Network) {
                  super.onLost(network)
                  L.debug("BranchSdkDebug", "onLost")
                  setVpnState(VPN_STATE_LOST)
            }
      }
      @SuppressLint("MissingPermission")
      fun registerVpnCallback(context: Context?) {
            logger?.setVpnState(VPN_STATE_DEFAULT)
            try {
                  (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let {
                        it.registerNetworkCallback(networkRequest, networkCallback)
                  } ?: setVpnState(VPN_STATE_NULL)
            } catch (ex: Throwable) {
                  // The state is "Error" plus the exception message, for example "Error null" when
                  // the message is null.
                  setVpnState("${VPN_STATE_ERROR} ${ex.message}")
            }
      }
      /**
       * The field and the logger are updated together, so they hold the same value after each
       * call.
       */
      fun setVpnState(value: String) {
            vpnState = value
            logger?.setVpnState(value)
      }
      @SuppressLint("MissingPermission")
      fun unregisterVpnCallback(context: Context?) {
            try {
                  (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let {
                        it.unregisterNetworkCallback(networkCallback)
                  }
            } catch (ex: Throwable) { }
      }

      companion object {
            const val VPN_STATE_AVAILABLE = "Available" // ON
            const val VPN_STATE_LOST = "Lost" // OFF
            const val VPN_STATE_DEFAULT = "default"
            const val VPN_STATE_NULL = "NullService"
            const val VPN_STATE_ERROR = "Error"
      }
}
