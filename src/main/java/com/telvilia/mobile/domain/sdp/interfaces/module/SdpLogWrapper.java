/*
 * Logging contract with two forms: a nullable arbitrary object, or a non-null tag and message.
 */
package com.telvilia.mobile.domain.sdp.interfaces.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SdpLogWrapper {
    void log(@Nullable Object object);
    void log(@NonNull String tag, @NonNull String msg);
}
