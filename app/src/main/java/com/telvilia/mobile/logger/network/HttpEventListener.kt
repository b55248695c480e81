/*
 * Declares the HTTP call lifecycle hooks (call start, DNS lookup, connection, failures and call
 * end), each an empty default that a subclass overrides only where it needs one.
 */
package com.telvilia.mobile.logger.network

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

abstract class HttpEventListener {
	/**
	 * Supplies a new listener through create, its only member.
	 */
	interface Factory {
		fun create(): HttpEventListener
	}

	open fun callStart() {}
	open fun dnsStart(domainName: String) {}
	open fun dnsEnd(domainName: String, inetAddressList: List<InetAddress>) {}
	open fun connectStart(inetSocketAddress: InetSocketAddress, proxy: Proxy) {}
	open fun connectFailed(inetSocketAddress: InetSocketAddress, proxy: Proxy, ioe: IOException) {}
	open fun connectEnd(inetSocketAddress: InetSocketAddress, proxy: Proxy) {}
	open fun responseFailed(ioe: IOException) {}
	open fun requestFailed(ioe: IOException) {}
	open fun callEnd() {}
}
