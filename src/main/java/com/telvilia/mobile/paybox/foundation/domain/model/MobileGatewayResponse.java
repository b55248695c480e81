/*
 * Gateway envelope with a required result code and message, wrapping an optional FintechResponse
 * whose content is of type T.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MobileGatewayResponse<T> {
    @NotNull
    String getRCode();
    @NotNull
    String getRMessage();
    @Nullable
    FintechResponse<T> getRData();
}
