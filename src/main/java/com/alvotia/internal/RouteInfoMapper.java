package com.alvotia.internal;

import android.net.RouteInfo;

import java.net.InetAddress;

public final class RouteInfoMapper implements Mapper2 {

    @Override
    public final Object map(Object source) {
        RouteInfo routeInfo;
        routeInfo = (RouteInfo) source;
        String destinationAddress = routeInfo.getDestination().getAddress().getHostAddress();
        InetAddress gateway = routeInfo.getGateway();
        String gatewayAddress = gateway != null ? gateway.getHostAddress() : null;
        return new TripleStringKey(destinationAddress, gatewayAddress, routeInfo.getInterface());
    }
}
