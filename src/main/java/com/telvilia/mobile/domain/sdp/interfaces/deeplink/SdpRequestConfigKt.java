/*
 * Holds one string constant whose value equals its own name.
 */
package com.telvilia.mobile.domain.sdp.interfaces.deeplink;

import org.jetbrains.annotations.NotNull;

public final class SdpRequestConfigKt {

    @NotNull
    public static final String KEY_REQUEST_SOURCE = "KEY_REQUEST_SOURCE";
}
