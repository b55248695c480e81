/*
 * Starts a current-location request whose result is delivered to the given callback.
 */
package com.telvilia.mobile.domain.address.common.location;

import org.jetbrains.annotations.NotNull;

public interface LocationRequester {

    void requestCurrentLocation(@NotNull LocationCallback callback);
}
