package com.alvotia.internal

import java.net.InetAddress

/**
 * HostAddressMapper : Extracts the IP address string from an [InetAddress] instance.
 */
object HostAddressMapper : (InetAddress) -> String {

    override fun invoke(address: InetAddress): String = address.hostAddress

}
