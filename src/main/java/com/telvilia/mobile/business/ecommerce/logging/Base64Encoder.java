/*
 * Turns raw bytes into text; the result may be null, so callers must check it.
 */
package com.telvilia.mobile.business.ecommerce.logging;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Base64Encoder {

    @Nullable
    String encode(@NotNull byte[] data);
}
