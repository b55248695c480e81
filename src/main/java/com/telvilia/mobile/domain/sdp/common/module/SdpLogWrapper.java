/*
 * Logging hook that accepts any object, including null.
 */
package com.telvilia.mobile.domain.sdp.common.module;

import androidx.annotation.Nullable;

public interface SdpLogWrapper {
    void log(@Nullable Object logObject);
}
