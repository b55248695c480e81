/*
 * Watches DNS results on HTTP calls and sends a non-fatal exception to Crashlytics when a lookup
 * returns no public address. Only the first lookup seen by an instance is ever checked.
 */
package com.telvilia.mobile.common.logger.eventlistener

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.logger.network.HttpEventListener

import java.net.InetAddress

class AbnormalDnsWatcher(
    private val crashlyticsWrapper: CrashlyticsWrapper
) : HttpEventListener() {

    private class UserMayUsePrivateDNS(message: String) : Exception(message)

    /**
     * Set on the first dnsEnd and never cleared, so later lookups are ignored even when the first
     * one was not reported.
     */
    private var reported = false

    private fun isPublicAddress(address: InetAddress?): Boolean {
        if (address == null)
            return false
        return !address.isAnyLocalAddress && !address.isLoopbackAddress
    }

    private fun reportPrivateDns(message: String) {
        crashlyticsWrapper.logException(UserMayUsePrivateDNS(message))
    }

    override fun dnsEnd(domainName: String, inetAddressList: List<InetAddress>) {
        if (reported) {
            return
        }
        reported = true

        val publicAddresses = inetAddressList.filter { isPublicAddress(it) }

        if (publicAddresses.isEmpty()) {
            reportPrivateDns("$domainName is resolved to the ${inetAddressList.joinToString(", ") { it.hostAddress ?: "null" }}")
        }
    }
}
