/*
 * Contract for asking for location permission and checking whether it is granted.
 */
package com.telvilia.mobile.domain.webview.common.location;

public interface LocationPermission {
    void requestLocationPermission();

    boolean hasLocationPermission();
}
