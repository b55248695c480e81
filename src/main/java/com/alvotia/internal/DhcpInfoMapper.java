package com.alvotia.internal;

import android.net.DhcpInfo;

public final class DhcpInfoMapper implements Mapper2 {

    @Override
    public final Object map(Object input) {
        DhcpInfo dhcpInfo = (DhcpInfo) input;
        return new IntegerSextetRecord(dhcpInfo.ipAddress, dhcpInfo.gateway, dhcpInfo.netmask, dhcpInfo.dns1, dhcpInfo.dns2, dhcpInfo.serverAddress);
    }
}
