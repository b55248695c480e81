/*
 * Copies entrance-service URL data into the networking layer. Only the ECOMMERCE entry is used:
 * its apiHostUrl is written into the network object's mobileApiHttp2Url field. All other services
 * in the map are ignored.
 */
package com.telvilia.mobile.domain.startup.region.presenter

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.intro.common.entrance.model.EntranceServiceUrlData
import com.telvilia.mobile.domain.intro.common.entrance.model.NetworkService
import com.telvilia.mobile.domain.startup.region.entrance.NetworkServiceUpdater

class NetworkServiceUpdaterImpl(
    private val coupangNetwork: CoupangNetwork,
) : NetworkServiceUpdater {
    override fun update(serviceMap: Map<NetworkService, EntranceServiceUrlData>) {
        // If the map has no ECOMMERCE entry, nothing is written and the previous URL stays in
        // place.
        serviceMap[NetworkService.ECOMMERCE]?.let { data ->
            applyMobileApiHttp2Url(data.apiHostUrl)
        }
    }

    /**
     * Applies the new API host URL to the CoupangNetwork service.
     */
    private fun applyMobileApiHttp2Url(url: String) {
        // Assigns directly on the injected object's URL holder, so any code sharing that same
        // object sees the new value.
        coupangNetwork.coupangUrl.mobileApiHttp2Url = url
    }
}
