/*
 * Implements NetworkSharedPreference by passing every getter and setter straight to the
 * NetworkSharedPref object, with no state or logic of its own. Host URLs, CDN URIs, the mobile web
 * server, request URIs and a time deviation are all stored and read there.
 */
package com.telvilia.mobile.common.network.data.sharedpref

import com.telvilia.mobile.common.dto.serviceinfo.IntroRequestUrisVO
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref
import com.telvilia.mobile.common.network.dto.HostUrlsKey

class NetworkSharedPreferenceImpl: NetworkSharedPreference {
    override fun getHighQualityCdnUri(): String? {
        return NetworkSharedPref.getHighQualityCdnUri()
    }

    override fun getHostUrl(hostUrlsKey: HostUrlsKey): String {
        return NetworkSharedPref.getHostUrl(hostUrlsKey)
    }

    override fun getLowQualityCdnUri(): String? {
        return NetworkSharedPref.getLowQualityCdnUri()
    }

    override fun getMobileWebServer(): String? {
        return NetworkSharedPref.getMobileWebServer()
    }

    /**
     * Declared non-null here, so callers get an IntroRequestUrisVO without a null check.
     */
    override fun getRequestUris(): IntroRequestUrisVO {
        return NetworkSharedPref.getRequestUris()
    }

    override fun getServiceClientTimeDeviation(): Long {
        return NetworkSharedPref.getServiceClientTimeDeviation()
    }

    override fun setHighQualityCdnUri(highQualityCdnUri: String?) {
        NetworkSharedPref.setHighQualityCdnUri(highQualityCdnUri)
    }

    override fun setHostUrl(hostUrlsKey: HostUrlsKey, hostPath: String?) {
        NetworkSharedPref.setHostUrl(hostUrlsKey, hostPath)
    }

    /**
     * The map, and its keys and values, may be null, and all are handed on unchanged.
     */
    override fun setHostUrls(urls: MutableMap<HostUrlsKey?, String?>?) {
        NetworkSharedPref.setHostUrls(urls)
    }

    override fun setLowQualityCdnUri(lowQualityCdnUri: String?) {
        NetworkSharedPref.setLowQualityCdnUri(lowQualityCdnUri)
    }

    override fun setMobileWebServer(mobileWebServer: String?) {
        NetworkSharedPref.setMobileWebServer(mobileWebServer)
    }

    override fun setRequestUris(requestUris: IntroRequestUrisVO?) {
        NetworkSharedPref.setRequestUris(requestUris)
    }

    /**
     * The interface name says Server, but the value goes to setServiceClientTimeDeviation, the
     * setter paired by name with getServiceClientTimeDeviation above.
     */
    override fun setServerClientTimeDeviation(time: Long) {
        NetworkSharedPref.setServiceClientTimeDeviation(time)
    }
}
