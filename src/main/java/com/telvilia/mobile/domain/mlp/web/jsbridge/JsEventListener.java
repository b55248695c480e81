/*
 * Receives named bridge events, each with optional string data.
 */
package com.telvilia.mobile.domain.mlp.web.jsbridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JsEventListener {
   void onEvent(@NotNull String eventName, @Nullable String data);
}
