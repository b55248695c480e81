/*
 * Declares a contract that supplies an optional DCO header value and opens a mini SDP screen for a
 * URL, using a given context and network client.
 */
package com.telvilia.mobile.common.wrapper;

import android.content.Context;

import com.telvilia.mobile.common.network.CoupangNetwork;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdDcoWrapper {
    /**
     * @return Active Dco 활용을 위한 헤더 추가
     */
    @Nullable
    String getXDcoHeader();

    void openMiniSdp(
            @NotNull Context context,
            @NotNull CoupangNetwork coupangNetwork,
            @NotNull String url);
}
