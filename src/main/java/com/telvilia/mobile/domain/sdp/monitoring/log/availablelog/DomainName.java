/*
 * Holds the log domain name "sdp"; its private constructor is called only for INSTANCE.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.availablelog;

import org.jetbrains.annotations.NotNull;

public final class DomainName {
    private DomainName() {
    }

    @NotNull
    public static final String SDP = "sdp";

    @NotNull
    public static final DomainName INSTANCE = new DomainName();
}
