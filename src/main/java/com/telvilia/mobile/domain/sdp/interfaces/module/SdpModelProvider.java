/*
 * Supplies the handle bar and produces SdpHandler instances through newSdpHandler; both results
 * are declared non-null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.module;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.interfaces.model.SdpHandler;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar;

public interface SdpModelProvider {
    @NonNull
    HandleBar handleBar();

    @NonNull
    SdpHandler newSdpHandler();
}
