/*
 * Holds the public string constant SDP for use across this package.
 */
package com.telvilia.mobile.domain.sdp.util;

import org.jetbrains.annotations.NotNull;

public final class SDPClickDurationManagerKt {
    @NotNull
    public static final String SDP = "sdp_";
}
