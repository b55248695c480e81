package com.alvotia.internal

import java.net.NetworkInterface

internal object NetworkInterfaceMapper : Function1<NetworkInterface, NameListPair> {
    override fun invoke(p1: NetworkInterface): NameListPair {
        return p1.afterNetworkInterface()
    }
}

private fun NetworkInterface.afterNetworkInterface(): NameListPair {
    val nc = name;
    val nc2 = inetAddresses.iterator().asSequence().map(HostAddressMapper).toList();

    return NameListPair(name = nc, entries = nc2)
}
