/*
 * Receives the result of a location request: a Geolocation on success, or an error kind and a
 * message on failure.
 */
package com.telvilia.mobile.domain.address.common.location;

import org.jetbrains.annotations.NotNull;

public interface LocationCallback {

    void onError(@NotNull GeolocationError error, @NotNull String message);

    void onSuccess(@NotNull Geolocation location);
}
