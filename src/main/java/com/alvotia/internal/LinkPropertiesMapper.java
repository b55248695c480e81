package com.alvotia.internal;

import android.net.IpPrefix;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.ProxyInfo;
import android.net.RouteInfo;
import android.net.Uri;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;

import kotlin.collections.ArraysKt;

public final class LinkPropertiesMapper implements Mapper2 {
    @Override // com.alvotia.internal.Mapper2
    public final Object map(Object obj) {
        return convert((LinkProperties) obj);
    }

    public final EventRecord convert(LinkProperties linkProperties) {
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        String privateDnsServerName;
        Boolean isPrivateDnsActive;
        if (DeviceInfo.isApiLevelInRange(deviceInfo, 28, 0, 2)) {
            privateDnsServerName = linkProperties.getPrivateDnsServerName();
            isPrivateDnsActive = linkProperties.isPrivateDnsActive();
        } else {
            privateDnsServerName = null;
            isPrivateDnsActive = null;
        }
        Integer valueOf = DeviceInfo.isApiLevelInRange(deviceInfo, 29, 0, 2) ? Integer.valueOf(linkProperties.getMtu()) : null;
        Inet4Address inet4Address;
        InetAddress address;
        Boolean isWakeOnLanSupported;
        if (DeviceInfo.isApiLevelInRange(deviceInfo, 30, 0, 2)) {
            inet4Address = linkProperties.getDhcpServerAddress();
            IpPrefix nat64Prefix = linkProperties.getNat64Prefix();
            if (nat64Prefix != null) {
                address = nat64Prefix.getAddress();
            } else {
                address = null;
            }
            isWakeOnLanSupported = linkProperties.isWakeOnLanSupported();
        } else {
            inet4Address = null;
            address = null;
            isWakeOnLanSupported = null;
        }
        String hostAddress = inet4Address != null ? inet4Address.getHostAddress() : null;
        ArrayList list = new ArrayList<>();
        for (InetAddress dnsServer : linkProperties.getDnsServers()) {
            String dnsHostAddress = dnsServer.getHostAddress();
            if (dnsHostAddress != null) {
                list.add(dnsHostAddress);
            }
        }
        String domains = linkProperties.getDomains();
        ProxyInfo httpProxy = linkProperties.getHttpProxy();
        ItemGroup proxy;
        if (httpProxy != null) {
            String[] exclusionList = httpProxy.getExclusionList();
            Uri pacFileUrl;
            proxy = new ItemGroup(exclusionList != null ? ArraysKt.toList(exclusionList) : null, httpProxy.getHost(),
                    (pacFileUrl = httpProxy.getPacFileUrl()) != null ? pacFileUrl.getHost() : null,
                    Integer.valueOf(httpProxy.getPort()));
        } else {
            proxy = null;
        }
        String interfaceName = linkProperties.getInterfaceName();
        ArrayList list3 = new ArrayList<>();
        for (LinkAddress linkAddress : linkProperties.getLinkAddresses()) {
            String linkHostAddress = linkAddress.getAddress().getHostAddress();
            if (linkHostAddress != null) {
                list3.add(linkHostAddress);
            }
        }
        String nat64HostAddress = address != null ? address.getHostAddress() : null;
        ArrayList list4 = new ArrayList<>();
        for (RouteInfo route : linkProperties.getRoutes()) {
            InetAddress gateway;
            list4.add(new RouteRecord(route.getDestination().getAddress().getHostAddress(),
                    (gateway = route.getGateway()) != null ? gateway.getHostAddress() : null, route.getInterface()));
        }
        return new EventRecord(hostAddress, list, domains, proxy, interfaceName, list3, valueOf, nat64HostAddress, privateDnsServerName, list4, isPrivateDnsActive, isWakeOnLanSupported);
    }
}
